/*
 * Holds process-wide HTTP settings in one lazily created instance: a base URL, a map from domain
 * names to other URLs, two dynamic-mode flags and a pluggable URL parser. obtainParserDomainUrl
 * picks the named domain's URL, falls back to the base URL, and passes that URL together with the
 * request URL to the parser. setHttpUrlParser must be called first, because the parser has no
 * default. Client builders get a cookie interceptor added.
 */
package com.selvoto.homeservicer.baselib.http;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * <p>描述：Retrofit + OkHttpClient 辅助类</p>
 * 1.管理Client.Builder
 * 2.管理baseUrl
 * 3.管理拦截器
 */
public final class RetrofitHelper1 implements HttpUrlParser {
    /**
     * 可以随意在运行时，替换主域名
     */
    private HttpUrl mBaseUrl;
    private final Map<String, HttpUrl> mUrlMap = new HashMap<>();
    private boolean isDynamicDomain = false;
    private boolean isDynamicTimeout = true;

    private HttpUrlParser mHttpUrlParser;


    private static class DomainHolder {
        /**
         * Holder idiom: the JVM creates INSTANCE on the first getInstance call, under its
         * class-initialisation lock.
         */
        private static final RetrofitHelper1 INSTANCE = new RetrofitHelper1();
    }

    public static RetrofitHelper1 getInstance() {
        return DomainHolder.INSTANCE;
    }

    private RetrofitHelper1() {
    }


    public OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return with(builder);
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        builder.addInterceptor(new AddCookiesInterceptor());
        return builder;
    }

    public void setBaseUrl(String urlString) {
        // A string that cannot be parsed yields null, which clears the base URL in the same way as
        // removeBaseUrl.
        setBaseUrl(HttpUrl.parse(urlString));
    }

    public void setBaseUrl(HttpUrl url) {
        this.mBaseUrl = url;
    }

    public HttpUrl getBaseUrl() {
        return mBaseUrl;
    }

    public void removeBaseUrl() {
        this.mBaseUrl = null;
    }

    public void putDomain(String domainName, String urlString) {
        putDomain(domainName, HttpUrl.parse(urlString));
    }

    /**
     * 传入相应域名和对应的URL
     */
    public void putDomain(String domainName, HttpUrl url) {
        mUrlMap.put(domainName, url);
        // Adding any domain turns dynamic mode on. removeDomain leaves the flag set even when the
        // map becomes empty; only clearDomain resets it.
        isDynamicDomain = true;
    }

    public void removeDomain(String domainName) {
        mUrlMap.remove(domainName);
    }

    public HttpUrl get(String domainName) {
        return mUrlMap.get(domainName);
    }

    public boolean isDynamicDomain() {
        return isDynamicDomain;
    }

    public void setDynamicDomain(boolean isDynamicDomain) {
        this.isDynamicDomain = isDynamicDomain;
    }

    public boolean isDynamicTimeout() {
        return isDynamicTimeout;
    }

    public void setDynamicTimeout(boolean dynamicTimeout) {
        isDynamicTimeout = dynamicTimeout;
    }

    public void clearDomain() {
        mUrlMap.clear();
        isDynamicDomain = false;
    }

    /**
     * Example: if "a" is mapped, asking for "a" uses that URL. An unknown name uses mBaseUrl. With
     * neither set, it returns null without calling the parser.
     */
    public synchronized HttpUrl obtainParserDomainUrl(String domainName, HttpUrl url) {
        HttpUrl httpUrlNew = get(domainName);
        if (null != httpUrlNew) {
            return parseHttpUrl(httpUrlNew, url);
        } else if (null != this.mBaseUrl)
            return parseHttpUrl(mBaseUrl, url);
        return null;
    }

    @Override
    public HttpUrl parseHttpUrl(HttpUrl domainUrl, HttpUrl httpUrl) {
        return this.mHttpUrlParser.parseHttpUrl(domainUrl, httpUrl);
    }


    /**
     * 为局部域名提供Url解析器
     */
    public void setHttpUrlParser(HttpUrlParser httpUrlParser) {
        this.mHttpUrlParser = httpUrlParser;
    }
}
