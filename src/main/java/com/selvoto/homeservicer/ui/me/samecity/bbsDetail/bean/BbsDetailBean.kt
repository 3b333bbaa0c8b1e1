/*
 * Response for loading one post; post holds the unparsed post text.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.bean

data  class BbsDetailBean (
                var isSuccess:Boolean,
                var errorMsg: String? = null,
                var post: String? = null

        )
