/*
 * Holds a servicer's optional extended profile details as Java-serializable properties, each of
 * which starts as null until it is set.
 */
package com.selvoto.homeservicer.login.bean

import java.io.Serializable

class ServicerExtend : Serializable{
    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances readable after compatible changes to
         * the class; changing the value makes data serialized earlier fail to deserialize.
         */
        private const val serialVersionUID = 1518481733162047901L
    }

    var serv_id: Long? = null
    var nation: String? = null//民族
    var blood_type: String? = null//血型
    var cooking_style: String? = null//口味
    var family_addr: String? = null//家庭地址
    var living_addr: String? = null//现作地址
    var trains: String? = null //培训背景
    var work_wish: String? = null//工作感言
    var work_reason: String? = null//可工作期望
    var work_exp: String? = null //工作经历
    var shuxiang: String? = null
    var speciality: String? = null//特色
    var urgency_contacts: String? = null//紧急联系人
    var urgency_phoneno: String? = null//紧急联系人手机号码
    var idcard0_uri: String? = null
    var idcard1_uri: String? = null
    var health_cert_uri: String? = null
    var belief: String? = null
    var qq_number: String? = null
    var weixin_number: String? = null
    var has_children: String? = null
    /**
     * Apart from serv_id, weight and pricePerHour are the only numeric fields; has_children is
     * stored as a string.
     */
    var weight: Int? = null
    var pricePerHour: Int? = null
}
