/*
 * Publishes a forum post, choosing one upload request by which file arrays are given and how many
 * files each holds, then turns the JSON reply into LiveData updates. sendBbsPost runs its work
 * inside launch with a progress message and calls the PostBbsHttpService endpoints. When an array
 * holds more than one file it is packed by filesToMultipartBody or filesToMultipartBodyF, and a
 * single file goes as its own RequestBody plus form part. The reply is parsed into isSendSuccess
 * and bbsPost, and on success the raw post JSON is also saved through SPUtils under "addBbsPost".
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.base.BaseViewModel
import com.selvoto.homeservicer.baselib.base.BaseModel
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.ui.me.samecity.bean.BbsPost
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.StringUtil
import com.selvoto.homeservicer.util.ToastUtils
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import retrofit2.await

class PostBbslViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel(application, model) {


    /**
     * Set to true when the reply has isSuccess true, and to false only when the reply carries a
     * non-empty error message; a failed reply with no error message leaves it unchanged.
     */
    val isSendSuccess: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Receives the BbsPost parsed from the reply's "post" field, and only on success.
     */
    val bbsPost: MutableLiveData<BbsPost> by lazy { MutableLiveData<BbsPost>() }

    /**
     * The file arrays are optional: with none given only the JSON content is sent, otherwise the
     * image and video branches below are checked one after another, each picking an endpoint by
     * file count.
     */
    fun sendBbsPost(
        postBbJson: String,
        uploadFile: Array<File?>? = null,
        bbsVideo: Array<File>? = null,
        bbsVideoThumbnail: Array<File>? = null
    ) {
        launch("正在发表中...") {
            var result = ""
            // A text-only post: no multipart parts are built.
            if (uploadFile == null && bbsVideo == null && bbsVideoThumbnail == null) {
                result = RetrofitHelper.create(PostBbsHttpService::class.java)
                    .sendBbsPostContent(postBbJson).await()
            } else {
                if (uploadFile != null) {
                    // More than one image goes as one multipart body whose parts are all named
                    // "upload"; for example three images give three "upload" parts.
                    if (uploadFile.size > 1) {
                        val multipart: MultipartBody = filesToMultipartBody(uploadFile, "upload")
                        result = RetrofitHelper.create(PostBbsHttpService::class.java).sendBbsPostuploadList(postBbJson, multipart).await()
                    } else {
                        val file0 = uploadFile[0]
                        // A single null entry means no image request is made, so result keeps its
                        // earlier value.
                        if (file0 != null) {
                            //创建requestBody，用于封装构建RequestBody
                            val requestFile: RequestBody =
                                file0.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                            //创建MultipartBody.Part  第一个参数为接口中的属性名，第二个参数为文件名称，第三个为文件body
                            val body: MultipartBody.Part = MultipartBody.Part.createFormData("upload", file0.name, requestFile)
                            //调用上述方法进行图片的上传
                            result = RetrofitHelper.create(PostBbsHttpService::class.java).sendBbsPost(postBbJson, requestFile, body).await()
                        }
                    }
                }
                // This check is separate from the image branch, so when images and videos are both
                // given, two requests run in order and result holds the video reply, which is the
                // only one parsed below.
                if (bbsVideo != null) {
                    // Videos without thumbnails: the endpoint depends only on how many videos
                    // there are.
                    if (bbsVideoThumbnail == null) {
                        if (bbsVideo.size > 1) {
                            val multipart: MultipartBody = filesToMultipartBodyF(bbsVideo, "bbsVideo")
                            result = RetrofitHelper.create(PostBbsHttpService::class.java)
                                .sendBbsPostuVideoList(postBbJson, multipart).await()

                        } else {
                           //创建requestBody，用于封装构建RequestBody
                            val requestFile: RequestBody =
                                bbsVideo[0].asRequestBody("multipart/form-data".toMediaTypeOrNull())

                             //创建MultipartBody.Part  第一个参数为接口中的属性名，第二个参数为文件名称，第三个为文件body
                            val body: MultipartBody.Part = MultipartBody.Part.createFormData("bbsVideo", bbsVideo[0].name, requestFile)
                            result = RetrofitHelper.create(PostBbsHttpService::class.java).sendBbsPostVideo(postBbJson, requestFile, body).await()
                        }
                    } else {
                        // The combination of video count and thumbnail count chooses among four
                        // endpoints; this is the many-videos half.
                        if (bbsVideo.size > 1) {
                            val multipart1: MultipartBody = filesToMultipartBodyF(bbsVideo, "bbsVideo")
                            // Example: two videos and three thumbnails give two multipart bodies,
                            // one with "bbsVideo" parts and one with "bbsVideoThumbnail" parts,
                            // sent together.
                            if (bbsVideoThumbnail.size > 1) {
                                val multipart2: MultipartBody =
                                    filesToMultipartBodyF(bbsVideoThumbnail, "bbsVideoThumbnail")
                                result = RetrofitHelper.create(PostBbsHttpService::class.java)
                                    .sendBbsPostuVideoListThumbnailList(postBbJson, multipart1, multipart2).await()
                            } else {
                                //创建requestBody，用于封装构建RequestBody
                                val requestFile2: RequestBody =
                                    bbsVideoThumbnail[0].asRequestBody("multipart/form-data".toMediaTypeOrNull())
                                //创建MultipartBody.Part  第一个参数为接口中的属性名，第二个参数为文件名称，第三个为文件body
                                val body2: MultipartBody.Part = MultipartBody.Part.createFormData("bbsVideoThumbnail", bbsVideoThumbnail[0].name, requestFile2)
                                result = RetrofitHelper.create(PostBbsHttpService::class.java).sendBbsPostuVideolListThumbnai(postBbJson, multipart1, requestFile2, body2).await()
                            }
                        } else {
                            //创建requestBody，用于封装构建RequestBody
                            val bbsVideoFile: RequestBody =
                                bbsVideo[0].asRequestBody("multipart/form-data".toMediaTypeOrNull())
                            //创建MultipartBody.Part  第一个参数为接口中的属性名，第二个参数为文件名称，第三个为文件body
                            val body: MultipartBody.Part = MultipartBody.Part.createFormData("bbsVideo", bbsVideo[0].name, bbsVideoFile)

                            // A single video is already built as a part above, and the thumbnail
                            // count now decides whether the thumbnails go as a multipart body or
                            // as one more single part.
                            if (bbsVideoThumbnail.size > 1) {
                                val multipart2: MultipartBody =
                                    filesToMultipartBodyF(bbsVideoThumbnail, "bbsVideoThumbnail")
                                result = RetrofitHelper.create(PostBbsHttpService::class.java).sendBbsPostVideoThumbnailList(postBbJson, bbsVideoFile, body, multipart2).await()
                            } else {
                                //创建requestBody，用于封装构建RequestBody
                                val requestFile2: RequestBody =
                                    bbsVideoThumbnail[0].asRequestBody("multipart/form-data".toMediaTypeOrNull())
                                //创建MultipartBody.Part  第一个参数为接口中的属性名，第二个参数为文件名称，第三个为文件body
                                val body2: MultipartBody.Part = MultipartBody.Part.createFormData("bbsVideoThumbnail", bbsVideoThumbnail[0].name, requestFile2)

                                result = RetrofitHelper.create(PostBbsHttpService::class.java).sendBbsPostVideoThumbnail(postBbJson, bbsVideoFile, body, requestFile2, body2).await()
                            }

                        }
                    }
                }
            }
            // Whichever request ran last supplies the text parsed here.
            val json = JSONObject(result)
            if (json.getBoolean("isSuccess")) {
                isSendSuccess.value = true
                // The "post" field is taken out as a JSON string, and that same string is both
                // parsed into BbsPost and saved in preferences.
                val post = GsonUtil.getJson(result, "post")
                val bean = GsonUtil.fromJson(post, BbsPost::class.java)
                bbsPost.value = bean
                SPUtils.put(
                    MyApplication.mInstance,
                    "addBbsPost",
                    post
                )
            } else {
                // The error text is read once for the check and read again for use.
                if (StringUtil.isNotNullAndEmpty(GsonUtil.getErrorJson(result))) {
                    val errorJson = GsonUtil.getErrorJson(result)
                    DebugUtil.printErr(errorJson)
                    isSendSuccess.value = false
                    ToastUtils.showToast(
                        MyApplication.mInstance,
                        errorJson
                    )
                } else {
                    // With no error text the raw reply is only logged: no toast is shown and
                    // isSendSuccess is not set.
                    DebugUtil.printErr(result)
                }
            }

        }
    }


    //multipart/form-data多文件上传
    fun filesToMultipartBody(files: Array<File?>, name: String): MultipartBody {
        // Builds a form with one part per non-null file, all using the same part name; for example
        // [a, null, b] gives two parts named by name and carrying the file names of a and b.
        val builder = MultipartBody.Builder()
        for(file in files) {
            val body: RequestBody?
            if (file != null) {
                body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            } else {
                body = null
            }
            // A null entry has a null body, so it is skipped and adds no part.
            if(file != null && body != null) {
                builder.addFormDataPart(name, file.name, body)
            }
        }
        // OkHttp's builder defaults to multipart/mixed, so the type is set to FORM to send
        // multipart/form-data.
        builder.setType(MultipartBody.FORM)
        return builder.build()
    }


    //multipart/form-data多文件上传
    fun filesToMultipartBodyF(files: Array<File>, name: String): MultipartBody {
        // Same as filesToMultipartBody, but the array cannot hold nulls, so every file becomes one
        // part under the shared name.
        val builder = MultipartBody.Builder()
        for (file in files) {
            val body: RequestBody
            body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            builder.addFormDataPart(name, file.name, body)
        }
        // Sets multipart/form-data here as well, in place of the builder's mixed default.
        builder.setType(MultipartBody.FORM)
        return builder.build()
    }


}
