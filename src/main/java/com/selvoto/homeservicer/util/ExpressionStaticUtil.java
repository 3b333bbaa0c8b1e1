/*
 * Turns text face tokens such as "[/笑脸]" into inline chat images, and rewrites them as other
 * plain-text face names. During class initialisation, four lookup maps are built once from
 * parallel arrays, where position i in each array names the same face. getExpressionString covers
 * each recognised "[/…]" token with an ImageSpan, then makes a second pass for legacy "f000"-style
 * codes. expression2QQ and expression2Sina replace tokens with plain strings instead, and unknown
 * tokens keep their text without the brackets.
 */
package com.selvoto.homeservicer.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.selvoto.homeservicer.MyApplication;
import com.selvoto.homeservicer.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能：文本表情符号转聊天表情
 */

public class ExpressionStaticUtil {
    // 匹配文本格式表情
    private static final String ZHENGZE = "\\[\\/[\u4E00-\u9FA5]{1,4}\\]";
    // 老版本表情的正则表达式
    private static final String OLD_ZHENGZE = "f0[0-9]{2}|f10[0-7]";
    // 所有表情图片
    private static int[] expressionImgs = {
            R.drawable.mf000, R.drawable.mf001, R.drawable.mf002,
            R.drawable.mf003, R.drawable.mf004, R.drawable.mf005,
            R.drawable.mf006, R.drawable.mf007, R.drawable.mf008,
            R.drawable.mf009, R.drawable.mf010, R.drawable.mf011,
            R.drawable.mf012, R.drawable.mf013, R.drawable.mf014,
            R.drawable.mf015, R.drawable.mf016, R.drawable.mf017,
            R.drawable.mf018, R.drawable.mf019, R.drawable.mf020,
            R.drawable.mf021, R.drawable.mf022, R.drawable.mf023,
            R.drawable.mf024, R.drawable.mf025, R.drawable.mf026,
            R.drawable.mf027, R.drawable.mf028, R.drawable.mf029,
            R.drawable.mf030, R.drawable.mf031, R.drawable.mf032,
            R.drawable.mf033, R.drawable.mf034, R.drawable.mf035,
            R.drawable.mf036, R.drawable.mf037, R.drawable.mf038,
            R.drawable.mf039, R.drawable.mf040, R.drawable.mf041,
            R.drawable.mf042, R.drawable.mf043, R.drawable.mf044,
            R.drawable.mf045, R.drawable.mf046, R.drawable.mf047,
            R.drawable.mf048, R.drawable.mf049, R.drawable.mf050,
            R.drawable.mf051, R.drawable.mf052, R.drawable.mf053,
            R.drawable.mf054, R.drawable.mf055, R.drawable.mf056,
            R.drawable.mf057, R.drawable.mf058, R.drawable.mf059,
            R.drawable.mf060, R.drawable.mf061, R.drawable.mf062,
            R.drawable.mf063, R.drawable.mf064, R.drawable.mf065,
            R.drawable.mf066, R.drawable.mf067, R.drawable.mf068,R.drawable.mf069,R.drawable.mf070,R.drawable.mf071
    };
    // 上面表情名称
    private static String[] expressionImgNames = {
            "f000", "f001", "f002", "f003", "f004", "f005",
            "f006", "f007", "f008", "f009", "f010", "f011",
            "f012", "f013", "f014", "f015", "f016", "f017",
            "f018", "f019", "f020", "f021", "f022", "f023",
            "f024", "f025", "f026", "f027", "f028", "f029",
            "f030", "f031", "f032", "f033", "f034", "f035",
            "f036", "f037", "f038", "f039", "f040", "f041",
            "f042", "f043", "f044", "f045", "f046", "f047",
            "f048", "f049", "f050", "f051", "f052", "f053",
            "f054", "f055", "f056", "f057", "f058", "f059",
            "f060", "f061", "f062", "f063", "f064", "f065",
            "f066", "f067", "f068","f069","f070","f071"
    };
    // 所有文本表情
    public static String[] expressionCNImgNames = {
            "[/笑脸]", "[/开心]", "[/大笑]", "[/热情]", "[/眨眼]",
            "[/色]", "[/接吻]", "[/亲吻]", "[/脸红]", "[/露齿笑]",
            "[/满意]", "[/戏弄]", "[/吐舌]", "[/无语]", "[/得意]",
            "[/汗]", "[/失望]", "[/低落]", "[/呸]", "[/焦虑]",
            "[/担心]", "[/震惊]", "[/悔恨]", "[/眼泪]", "[/哭]",
            "[/破涕为笑]", "[/晕]", "[/恐惧]", "[/心烦]", "[/生气]",
            "[/睡觉]", "[/生病]", "[/恶魔]", "[/外星人]", "[/心]",
            "[/心碎]", "[/丘比特]", "[/闪烁]", "[/星星]", "[/叹号]",
            "[/问号]", "[/睡着]", "[/水滴]", "[/音乐]", "[/火]",
            "[/便便]", "[/强]", "[/弱]", "[/拳头]", "[/胜利]",
            "[/上]", "[/下]", "[/右]", "[/左]", "[/握手]", "[/强壮]",
            "[/拥抱]","[/热恋]","[/男孩]","[/女孩]","[/女士]","[/男士]",
            "[/天使]","[/鬼魂]","[/红唇]","[/太阳]","[/下雨]","[/多云]",
            "[/雪人]","[/月亮]","[/闪电]","[/海浪]"
    };
    // QQ 表情名称，按顺序对应 expressionCNImgNames 的前几项
    private static String[] expressionQQNames = {
            "/呲牙", "/可爱", "/坏笑", "/微笑", "/发呆",
            "/色", "/亲亲","/亲亲", "/害羞", "/呲牙", "/强",
            "/扮鬼脸", "/调皮", "/流汗", "/激动", "/流汗",
            "/快哭了", "/委屈", "/咒骂", "/难过", "/撇嘴",
            "/石化", "/石化", "/流泪", "/大哭", "/憨笑", "/吐",
            "/惊恐", "/折磨", "/发怒", "/睡", "/吐"
    };

    // 新浪微博表情名称，按顺序对应 expressionCNImgNames 的前几项
    private static String[] expressionSinaNames = {
            "[呵呵]", "[阴险]", "[可爱]", "[嘻嘻]", "[呵呵]",
            "[花心]", "[亲亲]","[亲亲]", "[害羞]", "[嘻嘻]","[good]",
            "[挤眼]","[挤眼]", "[汗]","[太开心]",
            "[汗]", "[泪]", "[悲伤]", "[怒骂]",
            "[悲伤]", "[懒得理你]", "[晕]", "[晕]", "[泪]", "[泪]",
            "[哈哈]", "[吐]","[吃惊]","[呵呵]","[怒]","[打哈欠]","[吐]"
    };
    /**
     * Static fields initialise in textual order, so these builders must stay below the arrays they
     * read. If they moved above them, the arrays would still be null and class initialisation
     * would fail.
     */
    private static HashMap<String, Integer> OLD_SMILEY_MAP = buildExpressionToRes();
    private static HashMap<String, Integer> SMILEY_MAP = buildCNExpressionToRes();
    private static HashMap<String, String> QQ_FACE_MAP = buildQQExpression();
    private static HashMap<String, String> SINA_FACE_MAP = buildSinaExpression();
    /**
     * Matches "[/", then one to four CJK ideographs in U+4E00–U+9FA5, then "]". "[/破涕为笑]" fits at
     * four characters, but a five-character name or one containing a Latin letter is never found.
     */
    static Pattern PATTERN = Pattern.compile(ZHENGZE);

    /**
     * Loops over the 32 Sina names, so only the first 32 "[/…]" tokens get a key, e.g. "[/满意]"
     * maps to "[good]". expressionCNImgNames must stay at least that long or the loop throws.
     */
    private static HashMap<String, String> buildSinaExpression() {
        SINA_FACE_MAP = new HashMap<String, String>(expressionCNImgNames.length);
        for (int i = 0; i < expressionSinaNames.length; i++) {
            SINA_FACE_MAP.put(expressionCNImgNames[i], expressionSinaNames[i]);
        }
        return SINA_FACE_MAP;
    }

    /**
     * Pairs the 32 QQ names with the first 32 tokens, e.g. "[/笑脸]" maps to "/呲牙". Repeated values
     * such as "/亲亲" are harmless because the keys stay distinct.
     */
    private static HashMap<String, String> buildQQExpression() {
        QQ_FACE_MAP = new HashMap<String, String>(expressionCNImgNames.length);
        for (int i = 0; i < expressionQQNames.length; i++) {
            QQ_FACE_MAP.put(expressionCNImgNames[i], expressionQQNames[i]);
        }
        return QQ_FACE_MAP;
    }

    /**
     * Maps every text token to the drawable at the same index, e.g. "[/开心]" to mf001.
     * expressionImgs needs at least as many entries as expressionCNImgNames.
     */
    private static HashMap<String, Integer> buildCNExpressionToRes() {
        HashMap<String, Integer> map = new HashMap<String, Integer>(
                expressionCNImgNames.length);
        for (int i = 0; i < expressionCNImgNames.length; i++) {
            map.put(expressionCNImgNames[i], expressionImgs[i]);
        }
        return map;
    }

    /**
     * Maps legacy codes "f000" to "f071" to the same drawables by position.
     */
    private static HashMap<String, Integer> buildExpressionToRes() {
        HashMap<String, Integer> map = new HashMap<String, Integer>(
                expressionImgNames.length);
        for (int i = 0; i < expressionImgNames.length; i++) {
            map.put(expressionImgNames[i], expressionImgs[i]);
        }
        return map;
    }

    /**
     * Returns a copy whose text is unchanged, with the characters of each known token covered by
     * an ImageSpan that loads its drawable through MyApplication.mInstance.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
     */
    public static CharSequence getExpressionString(CharSequence input) {
        SpannableStringBuilder builder = new SpannableStringBuilder(input);
        try {
            Matcher matcher = PATTERN.matcher(input);
            while (matcher.find()) {
                String str = matcher.group();
                // Pattern matches missing from SMILEY_MAP, such as "[/你好]", stay as plain text.
                // This check also keeps the next line from unboxing a null Integer.
                if (!SMILEY_MAP.containsKey(str)) {
                    continue;
                }
                int resId = SMILEY_MAP.get(str);
                builder.setSpan(new ImageSpan(MyApplication.mInstance, resId),
                        matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // 兼容老版本数据查询
            if (!matcher.find()) {
                // OLD_ZHENGZE accepts "f000" to "f099" and "f100" to "f107", unanchored, so in
                // "af0123" the span covers "f012". Codes past "f071", such as "f085", match but
                // have no map entry and are skipped.
                matcher = Pattern.compile(OLD_ZHENGZE).matcher(input);
                while (matcher.find()) {
                    String str = matcher.group();
                    if (!OLD_SMILEY_MAP.containsKey(str)) {
                        continue;
                    }
                    int resId = OLD_SMILEY_MAP.get(str);
                    builder.setSpan(new ImageSpan(MyApplication.mInstance, resId),
                            matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            // An exception is logged and swallowed, and the builder comes back with any spans set
            // before it.
            DebugUtil.printException(e);
        }
        return builder;
    }
    /**
     * Example: "[/笑脸]好" becomes "/呲牙好", and "[/心]", which has no QQ entry, becomes "/心". The
     * matcher walks the original string while msg.replace swaps every copy at once, so later hits
     * on a repeated token change nothing.
     */
    public static String expression2QQ(String msg)
    {
        Matcher matcher = Pattern.compile(ZHENGZE).matcher(msg);
        while (matcher.find()) {
            String str = matcher.group();
            if(QQ_FACE_MAP.containsKey(str))
            {
                msg= msg.replace(str,QQ_FACE_MAP.get(str));
            }
            else
            {
                msg=msg.replace(str,str.substring(1,str.length()-1));//去掉[]符号
            }
        }
        return msg;
    }

    /**
     * Same steps as expression2QQ, with expressionSinaNames as the replacement table.
     */
    public static String expression2Sina(String msg)
    {
        Matcher matcher = Pattern.compile(ZHENGZE).matcher(msg);
        while (matcher.find()) {
            String str = matcher.group();
            if(SINA_FACE_MAP.containsKey(str))
            {
                msg= msg.replace(str,SINA_FACE_MAP.get(str));
            }
            else
            {
                msg=msg.replace(str,str.substring(1,str.length()-1));//去掉[]符号
            }
        }
        return msg;
    }
}
