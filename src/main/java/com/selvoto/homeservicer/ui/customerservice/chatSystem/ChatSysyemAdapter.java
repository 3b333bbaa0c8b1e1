/*
 * Shows system chat messages (ServTalkMsg) in a ListView and steers its scrolling. Adding a
 * message or swapping in a list sets always-scroll transcript mode and selects the last row, while
 * loadMoreCacheDataList sets normal mode and selects a given position. getView fills rows through
 * a ViewHolder kept as each view's tag, and tapping a web_page or native_act row opens its URL.
 */
package com.selvoto.homeservicer.ui.customerservice.chatSystem;

import android.content.Context;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.entity.mobilePush.ServTalkMsg;
import com.selvoto.homeservicer.util.DateTimeUtil;
import com.selvoto.homeservicer.webview.WebviewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row uses item_system_notice. "web_page" and "native_act" rows with a URL show a page link,
 * all others text.
 */
public class ChatSysyemAdapter extends BaseAdapter {
    /**
     * Held so each mutator can set the transcript mode and selection right after notifying.
     */
    private ListView listView;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list object, not a copy, so add and remove here change that list too.
     */
    private List<ServTalkMsg> list=new ArrayList<>();
    private onChatLongClickListener longClickListener =null;
    private onChatClickListener clickListener=null;


    /**
     * Shared by all rows; getView overwrites it on each call.
     */
    private ViewHolder holder;


    public ChatSysyemAdapter(Context mContext, List<ServTalkMsg> list, ListView listView) {
        this.mContext = mContext;
        this.inflater = (LayoutInflater)mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
        this.listView=listView;
    }

    public void addEntity(ServTalkMsg entity) {
        // The mode is set before the change so the ListView scrolls to the new bottom; with five
        // messages after the add, setSelection(4) picks the last row.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.add(entity);
        notifyDataSetChanged();
        listView.setSelection(list.size()-1);
    }

    public void refreshList(List<ServTalkMsg>list){
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        this.list=list;
        notifyDataSetChanged();
        listView.setSelection(list.size()-1);
    }

    public void loadMoreCacheDataList(List<ServTalkMsg> list,int position){
        // Normal mode stops the jump to the bottom, so the view rests at the given position, e.g.
        // position 20 puts the message now at index 20 in view.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        this.list=list;
        notifyDataSetChanged();
        listView.setSelection(position);
    }

    public void removeEntity(SystemMsg entity){
        // Removes by equals(); if nothing matches the list stays the same but the adapter still
        // notifies.
        list.remove(entity);
        notifyDataSetChanged();
    }

    public void removeMsg(int id){
        // Here id is an index, so List.remove(int) runs and a value outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        list.remove(id);
        notifyDataSetChanged();
    }

    public void upDateMsg(ServTalkMsg temp){
        // Appends like addEntity but leaves transcript mode and selection untouched.
        list.add(temp);
        notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so a row's id changes when rows before it are removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // A new row inflates item_system_notice and looks up its views once; a recycled row takes
        // the holder back from its tag.
        if (view==null){
            view =inflater.inflate(R.layout.item_system_notice, null);
            holder=new ViewHolder();
            holder.ll_item_system_notice=view.findViewById(R.id.ll_item_system_notice);
            holder.ll_see_more=view.findViewById(R.id.ll_see_more);
            holder.line=view.findViewById(R.id.line);
            holder.ll_content=view.findViewById(R.id.ll_content);

            holder.title =view.findViewById(R.id.tv_notice_title);
            holder.content=view.findViewById(R.id.tv_notice_content);
            holder.tv_notice_content_webpage =view.findViewById(R.id.tv_notice_content_webpage);

            holder.time = view.findViewById(R.id.tv_system_time);
        }else {
            holder= (ViewHolder) view.getTag();
        }

        holder.time.setText(DateTimeUtil.wechatDatetimeShow(list.get(i).getMsg_time()));

        // Web page and native_act rows with a URL open it and show its title; every other row,
        // whatever its type, is bound as text, so a recycled view keeps nothing of its last message.
        boolean page = ("web_page".equals(list.get(i).getMsgType())||"native_act".equals(list.get(i).getMsgType()))
                && list.get(i).getUrl()!=null;
        if (!page){
            // Literal backslash-n pairs in the content are turned into real line breaks.
            holder.content.setText(list.get(i).getContent().replace("\\n","\n"));
            holder.title.setVisibility(View.GONE);
            holder.ll_content.setBackgroundResource(R.drawable.bg_system_text);
            holder.ll_see_more.setVisibility(View.GONE);
            holder.content.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.line.setVisibility(View.GONE);
            holder.content.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

            holder.content.setMovementMethod(LinkMovementMethod.getInstance());
            // 自定义 Span，去除默认下划线

            NoUnderlineSpan span = new NoUnderlineSpan();
            // The span only goes on when the text is a Spannable, and it covers the whole text, 0
            // to its length.
            if (holder.content.getText() instanceof Spannable) {
                Spannable spannable = (Spannable) holder.content.getText();
                spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            holder.tv_notice_content_webpage.setVisibility(View.GONE);
            holder.content.setVisibility(View.VISIBLE);
        }else {
            // The page style shows the title, divider and see-more row, and moves the content into
            // the web page TextView.
            holder.ll_content.setBackgroundResource(R.drawable.bg_system);
            holder.content.setVisibility(View.GONE);
            holder.tv_notice_content_webpage.setText(list.get(i).getContent().replace("\\n","\n"));
            holder.ll_see_more.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.title.setText(list.get(i).getTitle());
            holder.tv_notice_content_webpage.setVisibility(View.VISIBLE);
        }

        // The tag is set on each bind, not only after inflation, so the next recycle finds this
        // holder.
        view.setTag(holder);
        // Each bind replaces the click listener; it keeps position i and reads list.get(i) when
        // tapped, so it acts on whatever message is at i then.
        view.setOnClickListener(v -> {

            if ("web_page".equals(list.get(i).getMsgType())||"native_act".equals(list.get(i).getMsgType())){
                WebviewUtil.INSTANCE.navToWebView(mContext,list.get(i).getUrl(),-1,false);
            }
        } );

        return view;
    }

    public void setLongClickListener(onChatLongClickListener longClickListener){
        this.longClickListener=longClickListener;
    }

    public void setClickListener(onChatClickListener clickListener){
        this.clickListener=clickListener;
    }

    public static class ViewHolder{
        private LinearLayout ll_item_system_notice;
        private LinearLayout ll_see_more;
        public TextView title;
        public TextView content;
        private LinearLayout ll_content;
        private TextView tv_notice_content_webpage;
        private TextView time;
        private View line;
    }

    public interface onChatLongClickListener{
        void onChatLongClick(View view, ServTalkMsg msg, int position);
    }

    public interface onChatClickListener{
        void onChatClick(View view, ServTalkMsg msg);
    }

// 自定义 UnderlineSpan，去除下划线
public static class NoUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
}
