package com.dream.baselib.base

import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * The static inflate method, with the given parameter types, of the ViewBinding class that a
 * subclass of BaseActivity or BaseFragment gives as its type argument.
 */
internal fun bindingInflateMethod(screen: Class<*>, vararg parameterTypes: Class<*>): Method {
    var type: Class<*>? = screen
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            for (argument in superType.actualTypeArguments) {
                if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                    return argument.getMethod("inflate", *parameterTypes)
                }
            }
        }
        type = type.superclass
    }
    throw IllegalStateException("${screen.name} gives no ViewBinding type argument")
}

/**
 * Calls a binding's inflate method; an exception thrown by inflate (e.g. a missing view) is
 * rethrown as it is.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> invokeInflate(method: Method, vararg args: Any?): VB {
    try {
        return method.invoke(null, *args) as VB
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
