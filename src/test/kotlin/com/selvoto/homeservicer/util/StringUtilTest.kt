/*
 * Checks two helpers of StringUtil: mapStringToMap reads text of the form {key=value, ...} into a
 * map by key, and isNotNullAndEmpty and isEmpty decide whether text counts as present.
 */
package com.selvoto.homeservicer.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringUtilTest {

    @Test
    fun extStringGivesTheVideoUrls() {
        val map = StringUtil.mapStringToMap("{videoUrl=upload/bbs/v1.mp4, videoThumbnailUrl=upload/bbs/v1.jpg}")
        assertEquals("upload/bbs/v1.mp4", map["videoUrl"])
        assertEquals("upload/bbs/v1.jpg", map["videoThumbnailUrl"])
        // Braces are optional, and only the first = splits key from value, so a URL keeps its own
        // query.
        assertEquals("http://x/a.mp4?k=v", StringUtil.mapStringToMap("videoUrl=http://x/a.mp4?k=v")["videoUrl"])
        assertTrue(StringUtil.mapStringToMap(null).isEmpty())
    }

    @Test
    fun onlyNonEmptyTextCountsAsPresent() {
        assertFalse(StringUtil.isNotNullAndEmpty(null))
        assertFalse(StringUtil.isNotNullAndEmpty(""))
        assertTrue(StringUtil.isNotNullAndEmpty(" "))
        assertFalse(StringUtil.isNotNullAndEmpty(" \n", true))
        assertTrue(StringUtil.isNotNullAndEmpty("7.3.4", true))
        assertTrue(StringUtil.isEmpty(null))
    }
}
