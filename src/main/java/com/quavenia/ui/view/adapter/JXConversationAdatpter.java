/*
 * Binds each conversation in a list to a list row that shows its logo, subject, a preview of the
 * last message, a readable time and an unread badge. getView inflates a row only when no recycled
 * view is passed in, and caches its child views in a Viewholder stored as the row's tag. It then
 * resets and refills every field from the item at that position. Text previews first go through
 * delHTMLTag, which strips markup and whitespace with a chain of regular expressions, and then
 * have emoticons rendered into a Spannable.
 */
package com.quavenia.ui.view.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavenia.im.chat.common.message.JXConversation;
import com.quavenia.ui.R;
import com.quavenia.ui.utils.JXCommonUtils;
import com.quavenia.ui.utils.JXSmileUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JXConversationAdatpter extends JXBasicAdapter<JXConversation, ListView> {

	private LayoutInflater layoutInflater;
	private Context context;

	public JXConversationAdatpter(Context context, List<JXConversation> conversationList) {
		super(context, conversationList);
		layoutInflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Viewholder viewholder = null;

		if (convertView == null) {
			viewholder = new Viewholder();
			// attachToRoot is false because the ListView adds the returned row itself.
			convertView = layoutInflater.inflate(R.layout.jx_conversation_item, parent, false);

			viewholder.headImageView = (ImageView) convertView.findViewById(R.id.iv_headimg);
			viewholder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			viewholder.lastMsgView = (TextView) convertView.findViewById(R.id.tv_lastmessage);
			viewholder.timeStampView = (TextView) convertView.findViewById(R.id.tv_timestamp);
			viewholder.unReadCountTextView = (TextView) convertView.findViewById(R.id.tv_unreadcount);
			viewholder.unReadImageView = (ImageView) convertView.findViewById(R.id.iv_unreadmsg);
			convertView.setTag(viewholder);
		} else {
			// A recycled row brings its Viewholder back as its tag, which skips the findViewById
			// lookups.
			viewholder = (Viewholder) convertView.getTag();
		}

		JXConversation conversation = list.get(position);

		int unReadCount = conversation.getUnreadCount();

		// Both badge views are hidden first because a recycled row may still show the previous
		// item's count. A count of 0 leaves them hidden, and a count of 3 shows "3".
		viewholder.unReadImageView.setVisibility(View.INVISIBLE);
		viewholder.unReadCountTextView.setVisibility(View.INVISIBLE);
		if (unReadCount > 0) {
			viewholder.unReadImageView.setVisibility(View.VISIBLE);
			viewholder.unReadCountTextView.setVisibility(View.VISIBLE);
			viewholder.unReadCountTextView.setText(unReadCount + "");
			
		}

		//加载logo
		if(TextUtils.isEmpty(conversation.getLogoUrl()))
			viewholder.headImageView.setImageResource(R.drawable.user);
		else
			Glide.with(context)
					.load(conversation.getLogoUrl())
					.apply(new RequestOptions().placeholder(R.drawable.user))
					.into(viewholder.headImageView);

		//加载标题
		viewholder.titleView.setText(conversation.getSubject());

		String strBody;
		// A null message type, or a type with no case below, sets an empty preview so that text
		// from a recycled row does not linger.
		if (conversation.getMessageType() != null) {
			switch (conversation.getMessageType()) {
				// Only text bodies are stripped of HTML and run through the emoticon renderer.
				// Notification bodies are shown as they are, and the other media types show a
				// fixed string resource instead of their content.
				case TEXT:
					strBody = delHTMLTag(conversation.getBody());
					Spannable span = JXSmileUtils.getSmiledText(context, strBody);
					viewholder.lastMsgView.setText(span, TextView.BufferType.SPANNABLE);
					break;
				case IMAGE:
					strBody = context.getResources().getString(R.string.jx_image_message);
					viewholder.lastMsgView.setText(strBody);
					break;
				case VOICE:
					strBody = context.getResources().getString(R.string.jx_voice_message);
					viewholder.lastMsgView.setText(strBody);
					break;
				case VIDEO:
					strBody = context.getResources().getString(R.string.jx_video_message);
					viewholder.lastMsgView.setText(strBody);
					break;
				case NOTIFICATION:
					strBody = conversation.getBody();
					viewholder.lastMsgView.setText(strBody);
					break;
				case FILE:
					strBody = context.getString(R.string.jx_file_message);
					viewholder.lastMsgView.setText(strBody);
					break;
				case LOCATION:
					strBody = context.getString(R.string.jx_location_message);
					viewholder.lastMsgView.setText(strBody);
					break;
				case RICHTEXT:
					strBody = context.getResources().getString(R.string.jx_rich_message);
					viewholder.lastMsgView.setText(strBody);
					break;
				default:
                    viewholder.lastMsgView.setText("");
					break;
			}
		} else
			viewholder.lastMsgView.setText("");

		// 设置聊天时间
		String time = JXCommonUtils.readableTimeDifferenceFull(context, conversation.getDate());
		viewholder.timeStampView.setText(time);

		return convertView;
	}

	/**
	 * Holds the child views of one row. It is set as the row's tag on inflation and read back when
	 * the row is reused.
	 */
	static class Viewholder {
		ImageView headImageView;
		TextView titleView;
		TextView lastMsgView;
		TextView timeStampView;
		TextView unReadCountTextView;
		ImageView unReadImageView;
	}

	/**
	 * The script and style patterns are non-greedy, so each match ends at the nearest closing tag
	 * and removes the block together with its contents.
	 */
	private static final String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; // 定义script的正则表达式
	private static final String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"; // 定义style的正则表达式
	private static final String regEx_html = "<[^>]+>"; // 定义HTML标签的正则表达式
	/**
	 * Because \s* also matches runs of whitespace, replacing its matches with nothing removes
	 * every space, tab and line break, not only the listed characters.
	 */
	private static final String regEx_space = "\\s*|\t|\r|\n";// 定义空格回车换行符
	/**
	 * Matches elements whose tag name starts with w, for example <w:t>x</w:t>, and removes them
	 * whole with their inner text.
	 */
	private static final String regEx_w = "<w[^>]*?>[\\s\\S]*?<\\/w[^>]*?>";

	/**
	 * @param htmlStr
	 * @return 删除Html标签
	 */
	public static String delHTMLTag(String htmlStr) {
		// The order matters. The w, script and style blocks are removed whole before the generic
		// tag pattern runs, because that pattern would strip only their tags and leave their inner
		// text behind.
		Pattern p_w = Pattern.compile(regEx_w, Pattern.CASE_INSENSITIVE);
		Matcher m_w = p_w.matcher(htmlStr);
		String _htmlStr = m_w.replaceAll(""); // 过滤w标签

		Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
		Matcher m_script = p_script.matcher(_htmlStr);
		_htmlStr = m_script.replaceAll(""); // 过滤script标签

		Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
		Matcher m_style = p_style.matcher(_htmlStr);
		_htmlStr = m_style.replaceAll(""); // 过滤style标签

		Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
		Matcher m_html = p_html.matcher(_htmlStr);
		_htmlStr = m_html.replaceAll(""); // 过滤html标签

		// For example, "<p>Hi <b>there</b></p>" becomes "Hi there" after the tag pass and
		// "Hithere" after this pass.
		Pattern p_space = Pattern.compile(regEx_space, Pattern.CASE_INSENSITIVE);
		Matcher m_space = p_space.matcher(_htmlStr);
		_htmlStr = m_space.replaceAll(""); // 过滤空格回车标签

		_htmlStr = _htmlStr.replaceAll(" ", "");
		return _htmlStr.trim(); // 返回文本字符串

	}

}
