package com.permissionx.guolindev.request

/** 持有权限配置对象与责任链任务 */
class ChainTaskHolder(pb: PermissionBuilder,
                           chainTask: ChainTask,
                           // 各取值下的初始化相同
                           variant: Int
) {
    /** 权限配置对象 */
    @JvmField
    val pb: PermissionBuilder = pb

    /** 责任链任务 */
    @JvmField
    val chainTask: ChainTask = chainTask

}
