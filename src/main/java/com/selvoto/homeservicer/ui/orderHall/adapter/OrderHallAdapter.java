/*
 * Shows a list of service orders as rows in a ListView and turns taps on each row into callbacks
 * or web-page launches. getView inflates or reuses a row, caches its child views in a ViewHolder,
 * and re-binds every click handler to the order at that position. It then sets visibility, colours
 * and texts from the order's status, feedback, address and plan time, handing the detailed layout
 * to HomeServicerUtil. Most row actions go through a single static clickListener, which the
 * hosting screen must set through setClickListener before taps do anything. Order details and
 * route navigation instead open WebviewActivity for a result.
 */
package com.selvoto.homeservicer.ui.orderHall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvoto.homeservicer.MyApplication;
import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.constant.UrlAddress;
import com.selvoto.homeservicer.entity.order.OrderInfo;
import com.selvoto.homeservicer.util.DebugUtil;
import com.selvoto.homeservicer.util.HomeServicerUtil;
import com.selvoto.homeservicer.util.SPUtils;
import com.selvoto.homeservicer.util.StringUtil;
import com.selvoto.homeservicer.util.ToastUtils;
import com.selvoto.homeservicer.webview.WebviewActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderHallAdapter extends BaseAdapter {


    /**
     * Kept as an Activity so navToWebview can call startActivityForResult and
     * overridePendingTransition on it.
     */
    private Activity context;
    /**
     * Read once in the constructor from SPUtils under "user_id", with an empty string as the
     * default.
     */
    private String userId = null;
    /**
     * Static, so one listener is shared by every instance of this adapter, and setting it again
     * replaces it for all of them. While it is null, the handlers that use it do nothing.
     */
    private static clickListener clickListener; //声明接口变量.
    private LayoutInflater mInflater;
    /**
     * getCount and getItem read this list directly, so it must not be null once the adapter is
     * attached to a list view.
     */
    List<OrderInfo> mList = new ArrayList<>();

    /**
     * Any exception during setup is only logged. In that case the inflater, list and context may
     * stay unset, and later calls to getView will fail inside their own catch.
     */
    public OrderHallAdapter(Activity context, List<OrderInfo> mList) {
        try {
            this.mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.mList = mList;
            this.context = context;
            userId = String.valueOf(SPUtils.get(MyApplication.mInstance, "user_id", "").toString());
        } catch (Exception e) {
            DebugUtil.printException(e);
        }
    }

    /**
     * Needs to be called before rows are tapped, because handlers check for null and silently skip
     * when no listener is set.
     */
    public static void setClickListener(clickListener YourActivity) {
        clickListener = YourActivity;
    }

    /**
     * Replaces the whole backing list rather than appending to it, then redraws the rows. A null
     * list is ignored and the current rows stay in place.
     */
    public void add(List<OrderInfo> list) {
        if (list == null) {
            return;
        }
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is replaced or
        // reordered.
        return position;
    }

    /**
     * Builds one row. A new row is inflated and its views are looked up once into a ViewHolder
     * stored as the row's tag. A recycled row reuses that holder. Everything below then overwrites
     * the recycled state so that no values from a previous order remain visible.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        try {
            // An out-of-range position throws here and is caught by the outer catch, which logs it
            // and returns convertView unchanged.
            final OrderInfo orderInfo = mList.get(position);
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                // Inflated with a null parent, so the row's root layout params from the XML are
                // not applied by the parent.
                convertView = mInflater.inflate(R.layout.order_listview_item, null);
                holder = new ViewHolder();

                holder.orderState = convertView.findViewById(R.id.iv_order_state);
                holder.orderStateNews = convertView.findViewById(R.id.iv_order_state_news);
                holder.tv_plan_time = convertView.findViewById(R.id.tv_plan_time);
                holder.orderService = convertView.findViewById(R.id.tv_order_service);
                holder.pbReviseOrderTime = convertView.findViewById(R.id.pb_revise_order_time);
                holder.tvXudan = convertView.findViewById(R.id.tv_xudan);
                holder.tvOrderType = convertView.findViewById(R.id.tv_order_type);
                holder.rewardDiscount = convertView.findViewById(R.id.tv_reward_discount);
                holder.orderAddress = convertView.findViewById(R.id.tv_order_address);
                holder.llOrderPrePayHour = convertView.findViewById(R.id.ll_order_price_box);
                holder.orderPrePayHour = convertView.findViewById(R.id.tv_order_price);
                holder.tv_order_state = convertView.findViewById(R.id.tv_order_state);
                holder.llDynamicPrice = convertView.findViewById(R.id.ll_dynamic_price);
                holder.tvDynamicPrice = convertView.findViewById(R.id.tv_dynamic_price);
                holder.tv_route_navigation = convertView.findViewById(R.id.tv_route_navigation);
                holder.tv_apply_order = convertView.findViewById(R.id.tv_apply_order);
                holder.tv_contact_kefu = convertView.findViewById(R.id.tv_contact_kefu);
                holder.tv_contact_user = (TextView) convertView.findViewById(R.id.tv_contact_user);
                holder.tv_order_feedback = (TextView) convertView.findViewById(R.id.tv_order_feedback);
                holder.tv_time_go = convertView.findViewById(R.id.tv_time_go);
                holder.btn_go = convertView.findViewById(R.id.btn_go);
                holder.tv_start = convertView.findViewById(R.id.tv_start);
                holder.tv_finish = convertView.findViewById(R.id.tv_finish);
                holder.ll_order_info = (LinearLayout) convertView.findViewById(R.id.ll_order_info);
                holder.ll_feedback = (LinearLayout) convertView.findViewById(R.id.ll_feedback);
                holder.tv_feedback = (TextView) convertView.findViewById(R.id.tv_feedback);

                convertView.setTag(holder);
            }

            //开始服务
            holder.tv_start.setOnClickListener(new View.OnClickListener() {
                // Handlers are attached again on every getView call because rows are recycled.
                // Each new handler captures the current orderInfo, so a reused row never acts on
                // the order it showed before.
                @Override
                public void onClick(View v) {
                    // The listener receives the start, finish and state views so it can update
                    // this row directly after the service starts, without a full list refresh.
                    if (orderInfo.getId() != null && clickListener != null) {
                        clickListener.startService(orderInfo.getId().toString(), holder.tv_start, holder.tv_finish, holder.tv_order_state);
                    }
                }
            });

            //完成，打开订单详情
            holder.tv_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both this button and the order-info block open the same detail URL, which is
                    // built as the order-detail base address followed by the order number.
                    if (orderInfo.getOrderNumber() != null) {
                        String target_url = UrlAddress.INSTANCE.getOrderdetail() + orderInfo.getOrderNumber();
                        navToWebview(target_url, (Activity) context);
                    }
                }
            });

            //申请订单
            holder.tv_apply_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Claiming an order is left entirely to the listener; the adapter does not
                    // change the list itself.
                    if (orderInfo.getId() != null && clickListener != null) {
                        clickListener.applyOrder(orderInfo.getId().toString());
                    }
                }
            });

            //订单信息
            holder.ll_order_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderInfo.getOrderNumber() != null) {
                        String target_url = UrlAddress.INSTANCE.getOrderdetail() + orderInfo.getOrderNumber();
                        navToWebview(target_url, (Activity) context);
                    }
                }
            });

            //订单不能去反馈
            holder.tv_order_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderInfo.getId() != null && clickListener != null) {
                        clickListener.openOrderCantgoDialog(orderInfo.getId().toString(), holder.tv_feedback, holder.ll_feedback);
                    }
                }
            });

            //点击我要去服务
            holder.btn_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderInfo.getId() != null && clickListener != null) {
                        clickListener.btnGoClick(holder.tv_start, holder.tv_time_go, holder.btn_go, orderInfo.getId().toString());
                    }
                }
            });

            //联系客服
            holder.tv_contact_kefu.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.callKF();
                    }
                }
            });

            //联系客户
            holder.tv_contact_user.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Only calls out when the resident has a non-empty cellphone. Otherwise a
                        // toast reports a bad phone number. Nothing happens at all when no
                        // listener is set.
                        if (orderInfo.getResident() != null && orderInfo.getResident().getCellphone() != null && !orderInfo.getResident().getCellphone().isEmpty()) {
                            clickListener.call(orderInfo.getId().toString(), orderInfo.getResident().getCellphone());
                        } else {
                            ToastUtils.Companion.showToast(context, "电话号码有误");
                        }
                    }
                }
            });

            //路线导航
            holder.tv_route_navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The destination is given as longitude, then latitude, then the URL-encoded
                    // house address. Encoding keeps spaces, commas or ampersands in the address
                    // from breaking the query string.
                    String target_url = "https://uri.amap.com/navigation?to=" + orderInfo.getAddrLng() + "," + orderInfo.getAddrLat() + "," + Uri.encode(orderInfo.getHouseAddr()) + "&mode=bus&policy=0&src=bjwx&coordinate=gaode&callnative=0";
                    navToWebview(target_url, (Activity) context);
                }
            });

            //订单反馈
            if (orderInfo.getFeedback() != null && !orderInfo.getFeedback().isEmpty()) {
                // Feedback text that contains 不能 is shown in red and any other feedback in dark
                // gray. A missing or empty feedback falls back to a fixed red placeholder message.
                if (orderInfo.getFeedback().contains("不能")) {
                    holder.tv_feedback.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    holder.tv_feedback.setTextColor(context.getResources().getColor(R.color.ft_text_darkgray));
                }
                holder.tv_feedback.setText(orderInfo.getFeedback());
            } else {
                holder.tv_feedback.setText("该订单暂未反馈");
                holder.tv_feedback.setTextColor(context.getResources().getColor(R.color.red));
            }

            //订单状态
            final int customerOrderStatus = orderInfo.getOrderStatus(); //后台返回的订单状态
            //值为0和1，属于该状态，显示橙色的“等待抢单”
            if (customerOrderStatus == 0 || customerOrderStatus == 1) {
                // 设置隐藏和显示
                holder.btn_go.setVisibility(View.GONE);
                holder.tv_contact_user.setVisibility(View.GONE);
                holder.tv_order_feedback.setVisibility(View.GONE);
                holder.tv_finish.setVisibility(View.GONE);
                holder.tv_time_go.setVisibility(View.GONE);
                holder.tv_start.setVisibility(View.GONE);

                // Statuses 0 and 1 show only the orange waiting label and the apply button. The
                // action buttons and the feedback block are hidden so that a recycled row cannot
                // show them.
                holder.tv_order_state.setTextColor(MyApplication.mInstance.getResources().getColor(R.color.orange));
                holder.tv_order_state.setText("等待抢单");
                holder.tv_apply_order.setVisibility(View.VISIBLE);
                holder.ll_feedback.setVisibility(View.GONE);

            } else {
                //订单状态说明
                HomeServicerUtil.orderStateAdapterNew(orderInfo, holder.tv_order_state, holder.tv_contact_user, holder.tv_order_feedback, holder.tv_time_go, holder.btn_go, holder.tv_start, holder.tv_finish, holder.tv_route_navigation, holder.tv_contact_kefu);
                // For every other status, HomeServicerUtil decides which action views to show. The
                // adapter only hides the apply button and shows the feedback block.
                holder.tv_apply_order.setVisibility(View.GONE);
                holder.ll_feedback.setVisibility(View.VISIBLE);
            }
            final String orderId = String.valueOf(orderInfo.getId());

            //续单说明
            if (customerOrderStatus == 0) {

                //有上一单且服务类型为6时显示续单
                if (orderInfo.getLastId() != null && 6 == orderInfo.getServiceType().intValue()) {
                    // The continuation label appears only for status 0 when the order has a
                    // previous order id and a service type of 6. If getServiceType returns null,
                    // the intValue call throws and the outer catch stops binding for the rest of
                    // this row.
                    holder.tvXudan.setVisibility(View.VISIBLE);
                    holder.tvXudan.setText("续单");
                } else if (holder.tvXudan.getVisibility() == View.VISIBLE) {
                    // Hiding is done explicitly in both else branches because a recycled row may
                    // still show the label from an earlier order.
                    holder.tvXudan.setVisibility(View.GONE);
                }
            } else if (holder.tvXudan.getVisibility() == View.VISIBLE) {
                holder.tvXudan.setVisibility(View.GONE);
            }

            // Hides the service text when there is no resident. No line in this method shows it
            // again.
            if (orderInfo.getResident() == null) {
                holder.orderService.setVisibility(View.GONE);
            }

            // Type, reward discount, prepay, service and plan-time texts are filled in by
            // HomeServicerUtil from the same order.
            HomeServicerUtil.showOrderContentAdapterNew(orderInfo, holder.rewardDiscount, holder.tvOrderType, holder.llOrderPrePayHour, holder.orderService, holder.tv_plan_time);
            HomeServicerUtil.showOrderPrePayAdapter(orderInfo, holder.llDynamicPrice, holder.orderPrePayHour, holder.tvDynamicPrice);

            if (StringUtil.isNotNullAndEmpty(orderInfo.getHouseAddr())) {
                // Shown again here because an earlier order without an address may have hidden
                // this view in a recycled row.
                if (holder.orderAddress.getVisibility() == View.GONE) {
                    holder.orderAddress.setVisibility(View.VISIBLE);
                }
                String address = orderInfo.getHouseAddr();
                holder.orderAddress.setText(HomeServicerUtil.setAddress(address, orderInfo.getTransit()));
            } else {
                holder.orderAddress.setVisibility(View.GONE);
            }
            // Orders without a plan time get an empty departure hint instead of a call to
            // getDatePoor, which would throw on null.
            String s = orderInfo.getPlanTime() != null ? getDatePoor(orderInfo.getPlanTime(), new Date()) : "";
            holder.tv_time_go.setText(s);

        } catch (Exception e) {
            // Any binding failure is only logged. The row is still returned with whatever was
            // bound before the exception.
            DebugUtil.printException(e);
        }
        return convertView;
    }

    private void navToWebview(String url, Activity context) {
        try {
            Intent intent = new Intent(context, WebviewActivity.class);
            intent.putExtra("webview_url", url);
            boolean hasOpenAnim = false;
            // The opening animation is used only for the login page URL and not for its
            // registration variant. The same flag is passed to WebviewActivity as an extra.
            if (url.contains("/platform/loginRegister.jsp") && !url.contains("/platform/loginRegister.jsp?loginOrReg=reg")) {
                hasOpenAnim = true;
            }
            intent.putExtra("hasOpenAnim", hasOpenAnim);
            intent.putExtra("targetUrl", url);
            // Request code 2, so the result comes back to the hosting activity's onActivityResult.
            context.startActivityForResult(intent, 2);
            if (hasOpenAnim) {
                context.overridePendingTransition(R.anim.activity_open, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据预约时间与当前时间的差值，返回出发提示
    public static String getDatePoor(Date endDate, Date nowDate) {
        // A null endDate throws here, so getView shows empty text instead of calling this when the
        // plan time is null. A plan time in the past gives a negative diff. Java division
        // truncates toward zero, so day, hour and min come out zero or negative, and the default
        // text is returned.
        long diff = endDate.getTime() - nowDate.getTime();
        // Milliseconds in one day. The operands are ints, but 86,400,000 still fits in an int, so
        // the product does not overflow.
        long interval = 86400 * 1000;
        //计算差多少天
        long day = diff / interval;
        //计算差多少小时
        long hour = diff % interval / (60 * 60 * 1000);
        //计算差多少分钟
        long min = diff % interval % (60 * 60 * 1000) / (60 * 1000);

        String backString = "请准时出发避免迟到";

        // Two or more whole days ahead gives the contact-customer reminder. Otherwise, the hours
        // left until two hours before the plan time are shown. For example, 1 day 3 h 20 min ahead
        // gives day=1, hour=3 and min=20, then hour=3+24-2=25, so the text is "25小时20分钟之后出发". With
        // 1 h 30 min ahead, hour becomes 1-2=-1 and the default text is kept.
        if (day >= 0 && hour >= 0 && min >= 0) {
            if (day >= 2) {
                backString = "请提前联系客户准时上门服务";
            } else if (day <= 1) {
                hour += day * 24 - 2;
                if(hour <0){
                    backString = "请准时出发避免迟到";
                }else{
                    backString = hour+"小时"+min+"分钟之后出发";
                }

            }
        }

        return backString;
    }

    /**
     * Parses text in yyyy-MM-dd HH:mm:ss form using the device's default time zone and returns
     * null when parsing fails. It also formats the current time and prints it to standard output
     * before parsing.
     */
    private Date stringToDate(String orderTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   //第一步，设置时间格式
        Date date23 = new Date();
        String end = sdf.format(date23);  //第二步，把时间转换成字符串
        System.out.println("把当前时间转换成字符串：" + end);
        Date dt = null;
        try {
            dt = sdf.parse(orderTime);   //第三步，时间字符串转换成Date类型
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dt;
    }


    /**
     * Holds the row's child views so getView looks them up only when a row is first inflated. Some
     * fields are declared but never assigned in this file.
     */
    static class ViewHolder {
        private ImageView orderState;
        private ImageView orderStateNews;
        private TextView tv_plan_time;
        private TextView orderService;
        private ProgressBar pbReviseOrderTime;
        private TextView tvXudan;
        private TextView tvOrderType;
        private TextView rewardDiscount;
        private TextView orderAddress;
        private LinearLayout llOrderPrePayHour;
        private TextView orderPrePayHour;
        private TextView tv_order_state;
        private LinearLayout llDynamicPrice;
        private TextView tvDynamicPrice;
        private TextView tv_route_navigation;
        private TextView tv_apply_order;
        private TextView tv_order_address_distance;
        private TextView tv_order_feedback;
        private TextView tv_contact_kefu;
        private TextView tv_contact_user;
        private TextView tv_time_go;
        private TextView btn_go;
        private TextView tv_start;
        private TextView tv_finish;
        private LinearLayout ll_order_info;
        private LinearLayout ll_feedback;
        private TextView tv_feedback;
    }

    /**
     * Implemented by the hosting screen and set through setClickListener. Every method receives
     * the order id as text.
     */
    public interface clickListener {
        /**
         * Gets the order id and the resident's phone number, which has already been checked to be
         * non-empty.
         */
        void call(String orderId, String phone);

        /**
         * Takes no arguments because it does not depend on the tapped order.
         */
        void callKF();

        /**
         * Gets the row's feedback text and container so the implementer can update them after the
         * dialog.
         */
        void openOrderCantgoDialog(String orderId, TextView tv, LinearLayout ll);

        /**
         * Gets the start button, the time hint and the go button of the tapped row, so their state
         * can change right away.
         */
        void btnGoClick(TextView tv_start, TextView time, TextView btnGo, String orderId);

        /**
         * Gets the start, finish and status views of this row to update after the service starts.
         */
        void startService(String orderId, TextView tv_start, TextView tv_finish, TextView tv_order_state);

        /**
         * Called from the apply button, which is visible only for orders with status 0 or 1.
         */
        void applyOrder(String orderId);
    }
}
