package com.dream.baselib.base

import android.app.Application

/** The application class that the app's own Application extends. */
open class BaseApplication : Application()
