package com.renranex.roar.result

/*将所有时间贯穿起来，通过一个类，保存所有时间信息，后面更多新加的数据也可以从这出数据
* */
class VisitAppTimeResult(
    var curDayTime:Long,        //每次切换天数都会进行清空
    var dayTotalVisit:Long,   //每天进入app 累计的次数 从那时候进入app的时间就开始记
    var reportFlag:Boolean = false
):BaseResult()
