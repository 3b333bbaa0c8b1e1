/*
 * Keeps a server-sent client config as one JSON string in shared preferences and turns it back
 * into a WorkerDynamicConfig when asked. maybePullSycConfig reads the stored copy to decide
 * whether to fetch. On a successful reply it hands the parsed name/value map to saveDynamicConfig,
 * which builds the object, stamps its save time and writes it back, so the next load sees the new
 * timestamp.
 */
package com.selvoto.homeservicer.dynamic

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.baselib.http.RetrofitHelper
import com.selvoto.homeservicer.entity.ClientConfig
import com.selvoto.homeservicer.entity.WorkerDynamicConfig
import com.selvoto.homeservicer.ui.main.MainHttpService
import com.selvoto.homeservicer.util.DebugUtil
import com.selvoto.homeservicer.util.GsonUtil
import com.selvoto.homeservicer.util.SPUtils
import com.selvoto.homeservicer.util.StringUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The server's client config, kept as a WorkerDynamicConfig in SP "config".
 */
object DynamicConfigMgr {

    fun loadDynamicConfig(): WorkerDynamicConfig? {
        val json = SPUtils.get(MyApplication.mInstance, "config", "") as String
        // A missing or empty entry returns null, which maybePullSycConfig treats as having no
        // config.
        if (!StringUtil.isNotNullAndEmpty(json)) return null
        // Malformed stored JSON is logged and also gives null, so a corrupt entry leads to a fresh
        // pull and does not throw.
        return try {
            GsonUtil.fromJson(json, WorkerDynamicConfig::class.java)
        } catch (e: Exception) {
            DebugUtil.printException(e)
            null
        }
    }

    /**
     * Pulls the config when none is stored or the stored one is older than its updateInterval.
     */
    fun maybePullSycConfig(context: Context) {
        val config = loadDynamicConfig()
        // Both times are in milliseconds. For example, with a config saved at 1,000,000 and
        // updateInterval 600,000, a call at 1,500,000 sees 500,000 and returns without fetching,
        // while a call at 1,700,000 fetches.
        if (config != null && System.currentTimeMillis() - config.updateDynamicConfigTime < config.updateInterval) return
        RetrofitHelper.create(MainHttpService::class.java).getSycConfig().enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                val result = response.body()
                // A body that GsonUtil does not count as a success is logged, and the stored
                // config stays untouched.
                if (!GsonUtil.responseSuccess(result)) {
                    DebugUtil.printErr("loadWorkerClientCfgs: $result")
                    return
                }
                try {
                    // Only the config member of the reply is parsed, as a map from field name to
                    // ClientConfig.
                    val map: Map<String, ClientConfig>? = GsonUtil.fromJson(GsonUtil.getJson(result, "config"),
                        object : TypeToken<Map<String, ClientConfig>>() {}.type)
                    if (map != null) saveDynamicConfig(map)
                } catch (e: Exception) {
                    DebugUtil.printException(e)
                }
            }

            // A network failure is only logged. The old or absent config stays, so the next call
            // tries again.
            override fun onFailure(call: Call<String>, t: Throwable) {
                DebugUtil.printException(t)
            }
        })
    }

    /**
     * Each entry sets the WorkerDynamicConfig field of its name; fields not named keep their
     * defaults. SP "dynamicPublic" keeps the previous config's dynamicPublic, which the splash
     * compares with the new one.
     */
    fun saveDynamicConfig(configs: Map<String, ClientConfig>) {
        val json = JsonObject()
        // Each entry becomes a string property keyed by its map key. The ClientConfig's own name
        // field is not used.
        configs.forEach { (name, config) -> json.addProperty(name, config.value) }
        val config = Gson().fromJson(json, WorkerDynamicConfig::class.java)
        // This is set after parsing, so an entry named updateDynamicConfigTime is overwritten by
        // the save time.
        config.updateDynamicConfigTime = System.currentTimeMillis()
        // On the first save nothing is stored yet, so the new config is used as the old one, and
        // dynamicPublic is written as its own current value.
        val old = loadDynamicConfig() ?: config
        SPUtils.put(MyApplication.mInstance, "dynamicPublic", old.dynamicPublic)
        SPUtils.put(MyApplication.mInstance, "config", GsonUtil.toJson(config))
    }
}
