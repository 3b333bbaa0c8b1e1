/*
 * Holds the server endpoints used by the worker client as strings. Most are const paths relative
 * to a server root, and callers join them to a base address themselves. The non-const vals that
 * call Constants.getBaseURL() are already full URLs. Each is built once, when the object is first
 * initialized, so it keeps whatever base was returned at that moment. Entries ending in a query
 * key such as ?on= or ?city= expect the caller to append the value. A few entries are absolute
 * external links that skip the base address.
 */
package com.selvoto.homeservicer.constant

/*
 * url地址config 工服
 * */

object UrlAddress {

    //短信验证码登录
    const val smslogin = "/bjapp/sms/smslogin.do"
    // 获取短信验证码
    const val smscode = "/bjapp/sms/smscode.do"
    //版本更新或登录接口相关
    const val URL_CHECKVERSION = "/version/lastVersion.do"
    // 登录获取竖屏界面
    const val URL_LOGIN = "/platform/loginRegister.jsp?loadingOnFinish=true"
    /**
     * Same page as URL_LOGIN but without the loadingOnFinish query parameter.
     */
    const val URL_LOGIN_TEMP = "/platform/loginRegister.jsp"
    // 登录获取竖屏界面
    const val URL_REG = "/platform/loginRegister.jsp?loginOrReg=reg"
    /**
     * Declared var, unlike the other full URLs, so it can be reassigned after initialization; it
     * starts as the base address plus a fixed clientName query.
     */
    var apkUrl = Constants.getBaseURL() + "/version/downloadLastVersion.do?clientName=ejbangWorker"
    /**
     * The servicer id is appended right after servid=.
     */
    val seeMyTimeTableActionUrl = Constants.getBaseURL() + "/mobile/servicer_calendar.jsp?servid=" // 查看服务者个人时间表

    const val SMS_GRAPHVC = "/smsGraphVC"
    const val SENDVCODE = "/sendVCode"
    const val LOGIN = "/logins.do"
    const val REGISTER = "/registers.do"
    const val RESETPWD = "/resetPwd.do"
    const val AGREEMENT = "/bangjie/agreement.html"
    /**
     * Holds the same path as AGREEMENT.
     */
    const val USERAGREEMENT = "/bangjie/agreement.html" // 用户协议
    const val POLICY = "/bangjie/policy_app.html"
    /**
     * The three news entries are written without a leading slash, unlike most paths here, so
     * whatever joins them to a base supplies the separator.
     */
    const val seeNewsList = "news/listNewsJson.do"
    const val showMessageList = "news/listHisNewsJson.do"
    const val showNewsHtml = "news/showNews.do?news.id="
    const val ONE_CLICK_LOGIN_TOKEN_VALIDATE = "/oneclickservloginorreg.do"// 一键登录验证token
    const val supportCities = "/bjapp/supportCities.do" // 支持的城市
    /**
     * bbs相关
     */
    const val bbsCollect = "/bbs/bbsCollect.do"// 收藏帖子
    const val bbsFollow = "/bbs/insertBbsFollow.do"// 关注用户
    const val bbsDetailInfo = "/bbs/loadOnePost.do" // 帖子详情
    const val bbsQueryPosts = "/bbs/queryConditionPosts.do"// 主体分类下的帖子们
    const val bbsQueryConditionPostList = "/bbs/queryConditionPostOp.do" // 操作过滤帖子们
    const val listBbsCollect = "/bbs/listBbsCollect.do" // 查看收藏的帖子
    const val deleteBbsCollect = "/bbs/deleteBbsCollect.do" // 删除全部或某条收藏的帖子
    const val sendBbsPost = "/bbs/insertBbsPost.do"//发帖
    /**
     * An absolute external link that is used as it stands, not joined with the base address;
     * seeRule below is the same kind of link.
     */
    const val howToShare = "https://mp.weixin.qq.com/s?__biz=MzA3ODM4NzYzNQ==&mid=216639789&idx=1&sn=84f93d53bc1dd37a866b12dc2ee43d20#rd" // 如何分享
    val seeBbsRule = Constants.getBaseURL() + "/bangjie/bbs/bbs_manage_rule.html" // 查看论坛管理规则
    const val seeRule = "https://mp.weixin.qq.com/s?__biz=MzA3ODM4NzYzNQ==&mid=503891078&idx=1&sn=546ab3f8302e16dbed8c21fc336ca85b&scene=0#wechat_redirect"// 查看帖子如何被系统推荐？
    const val bbsUpdateBbsPost = "/bbs/updateBbsPost.do"  // 修改帖子内容，如置顶，取消置顶，删除帖子
    const val tipOffBbsPost = "/bbs/postTipOff.do" // 帖子举报
    const val tipOffBbsPostComment = "/bbs/postCommentTipOff.do" // 回复举报
    const val seeUnReadBbs = "/bbs/queryBbsNotice.do" // 查看未读主体数量

    //上传文件
    const val uploadFile = "/file/uploadFile.do"
    /**
     * Built as a full URL at initialization, unlike the relative const paths around it.
     */
    val creditScore = Constants.getBaseURL() + "/servCreditScore.do"// 信誉积分
    val paihangbang = Constants.getBaseURL() + "/bangjie/ranking/bjZuodanPaihang.do"// 排行榜
    // 我的全部订单
    val myallorders = Constants.getBaseURL() + "/bjwx/o/myallorders.do"
    val seeOpenPermission = Constants.getBaseURL() + "/bangjie/order/dqwz.html"  // 获取基础单
    const val cdlist = "/bjapp/cd/cdlist.do"
    /**
     * Like the two service paths below, this one also has no leading slash.
     */
    const val sbidding = "bjwx/o/bidorder.do"
    //用户登录后操作
    const val startsrv = "bjwx/o/startsrv.do" // 服务开始
    const val orderfeeback = "bjapp/o/orderfeeback.do" // 服务结束

    /**
     * A plain val but still relative: unlike the full-URL vals near it, it carries no base prefix.
     */
    val orderindex = "/bjwx/jz/o/orderindex.do"
    /**
     * The order number is appended after on=, so orderdetail + "123" gives the detail URL for
     * order 123.
     */
    val orderdetail = Constants.getBaseURL() + "/bjwx/o/orderdetail.do?on=" // 订单详情
    /**
     * The order number is appended after no=, in the same way as orderdetail.
     */
    val cdOrderdetail = Constants.getBaseURL() + "/bjwx/cd/tocdorder.do?no=" // 抢单详情
    /**
     * A relative path ending in city=, so the caller appends the city value and the base address.
     */
    val toservcdidx = "/bjwx/cd/toservcdidx.do?city="

    const val tocxbjapply = "/bangjie/cxbj/tocxbjapply.do"
    const val servff = "/bjwx/u/servff.do"
    const val qingjia = "/bangjie/time/qingjia/qingjia.jsp" // 请假
    val leavedetail = Constants.getBaseURL() + "/bangjie/time/toqjdayapply.do" // 请假申请
    const val myOneDayOrder = "/weixin/myOrderCalendarByDay.do"// 获取一天的订单
    const val myOneMonthOrder = "/weixin/myOrderCalendarByMonth.do"// 获取某个月的打卡时间
    val tobjresume = Constants.getBaseURL() + "/bjwx/u/resume/tobjresume.do"// 编写服务者简历
    val tomyresume = Constants.getBaseURL() + "/bjwx/u/resume/tomyresume.do"// 查看服务员自己的简历
    const val tobjjoinus = "/bjwx/u/resume/tobjjoinus.do"// 加入我们
    const val errlogActionUrl = "/mobile/uploadServClientErrLog.do" // 上报错误日志
    const val SCHEDULEFINDMYNEWORDERS = "/mobile/scheduleFindMyNewOrders.do" // 查询是否有新单
    const val updateDynamicConfigActionUrl = "/config/loadWorkerClientCfgs.do"//动态更新配置
    val seeTwoDimensionalCode = Constants.getBaseURL() + "/bangjie/toapplybjcard.do"
    //其他
    const val cancelUserInfoActionUrl = "/servinfocancel.do"//退出
    const val seeUserInfoActionUrl = "/servinfo.do"//获取个人信息
    const val seeWithdrawsCashApply = "/servfundmain.do" // 查看提现申请
    /**
     * A full URL under /bjwx/tx, distinct from the relative seeWithdrawsCashApply path above.
     */
    val servfundmain = Constants.getBaseURL() + "/bjwx/tx/servfundmain.do"// ((新))查看提现申请
    const val tomycdorders = "/bjwx/serv/o/tomycdorders.do" // 查看我的抢单
    /**
     * Relative like orderindex, despite being a val rather than a const.
     */
    val jddt = "/bjwx/jddt.do" // 兼职
    const val myOrderActionUrl = "/myorder.do" // 获取当天以及以后的我的订单
    /**
     * Holds the same path as SCHEDULEFINDMYNEWORDERS.
     */
    const val scheduleFindMyNewOrdersActionUrl = "/mobile/scheduleFindMyNewOrders.do" //定时器轮询新订单
}
