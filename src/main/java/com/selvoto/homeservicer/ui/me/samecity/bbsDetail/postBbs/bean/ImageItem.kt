package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.bean

import java.io.Serializable

/**
 * One image on the device; thumbnailPath is null when MediaStore has no thumbnail for it.
 */
class ImageItem(val imagePath: String?, val thumbnailPath: String?) : Serializable
