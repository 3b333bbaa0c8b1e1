package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.bean

import java.io.Serializable

/**
 * One folder of images on the device.
 */
class ImageBucket(val bucketName: String?) : Serializable {
    val imageList = ArrayList<ImageItem>()
    val count: Int
        get() = imageList.size
}
