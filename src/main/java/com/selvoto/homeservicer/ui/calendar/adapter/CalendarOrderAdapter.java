/*
 * Turns a list of CalendarOrderInfo records into rows for a ListView on the calendar screen.
 * getView reuses or inflates a row, then branches on event type. Leave entries ("qingjia") show
 * only a leave panel with hours and start and end times. Every other record shows order status,
 * price, address and action buttons. Most buttons hand off to a static clickListener, while
 * detail, finish and navigation taps open a WebviewActivity through navToWebview. Because the
 * listener is static, it is shared by all adapter instances and has to be set before taps matter.
 */
package com.selvoto.homeservicer.ui.calendar.adapter;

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

import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.constant.UrlAddress;
import com.selvoto.homeservicer.entity.order.CalendarOrderInfo;
import com.selvoto.homeservicer.entity.order.OrderInfo;
import com.selvoto.homeservicer.util.DateUtil;
import com.selvoto.homeservicer.util.DebugUtil;
import com.selvoto.homeservicer.util.HomeServicerUtil;
import com.selvoto.homeservicer.util.StringUtil;
import com.selvoto.homeservicer.util.ToastUtils;
import com.selvoto.homeservicer.webview.WebviewActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订单列表适配器
 */
public class CalendarOrderAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * An Activity rather than a plain Context is needed because navToWebview starts activities for
     * a result and overrides their transition.
     */
    private Activity context;
    private onCalendarClickListener clickListener = null;
    /**
     * Holds the rows shown by getCount, getItem and getView; the constructor and add replace it as
     * a whole.
     */
    List<CalendarOrderInfo> mList = new ArrayList<>();

    /**
     * Static, so the last listener set through the static setter handles button taps for rows of
     * every adapter instance.
     */
    private static clickListener mClickListener;

    List<OrderInfo> orderInfoList = new ArrayList<>();

    private int leaveCount = 0;

    private boolean isShowLeave = false;

    private boolean isShoworder = true;

    /**
     * Stores the list as passed without copying it. Any exception during setup is logged through
     * DebugUtil and swallowed, so construction itself never throws.
     */
    public CalendarOrderAdapter(Activity context, List<CalendarOrderInfo> list) {
        try {
            this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.mList = list;
            this.context = context;
        } catch (Exception ex) {
            DebugUtil.printException(ex);
        }
    }

    public void setClickListener(onCalendarClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Sets the shared action listener that the row buttons call. It is separate from the instance
     * setter above, which stores an onCalendarClickListener.
     */
    public static void setClickListener(clickListener list) {
        mClickListener = list;
    }



    /**
     * Replaces the rows with datas rather than appending, then redraws. A null argument is ignored
     * and the current rows stay.
     */
    public void add(List<CalendarOrderInfo> datas) {
        if (datas == null) {
            return;
        }
        this.mList = datas;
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
        // The position doubles as the id, so ids refer to slots and do not follow a record when
        // the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        try {

            final CalendarOrderInfo orderInfo = mList.get(position);

            final ViewHolder viewHolder;
            // A new row inflates the layout once and caches every child view in a ViewHolder
            // stored as the tag, so recycled rows skip the findViewById calls.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.calendar_order_listview_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_plan_time = (TextView) convertView.findViewById(R.id.tv_plan_time);
                viewHolder.llOrder = convertView.findViewById(R.id.ll_order);
                viewHolder.llCalendarJia = convertView.findViewById(R.id.ll_calendar_jia);
                viewHolder.tvCalendar = convertView.findViewById(R.id.tv_calendar);
                viewHolder.tvCalendarStartTime = convertView.findViewById(R.id.tv_calendar_start_time);
                viewHolder.tvCalendarEndTime = convertView.findViewById(R.id.tv_calendar_end_time);
                viewHolder.orderState = convertView.findViewById(R.id.iv_order_state);
                viewHolder.orderService = convertView.findViewById(R.id.tv_order_service);
                viewHolder.pbReviseOrderTime = convertView.findViewById(R.id.pb_revise_order_time);
                viewHolder.tvXudan = convertView.findViewById(R.id.tv_xudan);
                viewHolder.tvOrderType = convertView.findViewById(R.id.tv_order_type);
                viewHolder.rewardDiscount = convertView.findViewById(R.id.tv_reward_discount);
                viewHolder.orderAddress = convertView.findViewById(R.id.tv_order_address);
                viewHolder.llOrderPrePayHour = convertView.findViewById(R.id.ll_order_price_box);
                viewHolder.orderPrePayHour = convertView.findViewById(R.id.tv_order_price);
                viewHolder.llDynamicPrice = convertView.findViewById(R.id.ll_dynamic_price);
                viewHolder.tvDynamicPrice = convertView.findViewById(R.id.tv_dynamic_price);
                viewHolder.tv_order_state = convertView.findViewById(R.id.tv_order_state);
                viewHolder.ivDelAutoBidTime = convertView.findViewById(R.id.iv_del_auto_bidorder_time);
                viewHolder.tvbidDistance = convertView.findViewById(R.id.tv_calendar_bid_distance);
                viewHolder.tvAddress = convertView.findViewById(R.id.tv_calendar_address);
                viewHolder.tv_route_navigation = convertView.findViewById(R.id.tv_route_navigation);
                viewHolder.tv_apply_order = convertView.findViewById(R.id.tv_apply_order);  //申请订单
                viewHolder.tv_contact_kefu = convertView.findViewById(R.id.tv_contact_kefu);    //联系客服
                viewHolder.tv_contact_user = convertView.findViewById(R.id.tv_contact_user);    //联系用户
                viewHolder.tv_order_feedback = convertView.findViewById(R.id.tv_order_feedback);    //订单反馈
                viewHolder.tv_time_go = convertView.findViewById(R.id.tv_time_go);  //距离执行时间
                viewHolder.btn_go = convertView.findViewById(R.id.btn_go);  //出发
                viewHolder.tv_start = convertView.findViewById(R.id.tv_start);  //开始服务/退单
                viewHolder.tv_finish = convertView.findViewById(R.id.tv_finish);    //完成
                viewHolder.ll_btn_function_area = convertView.findViewById(R.id.ll_btn_function_area);  //底部按钮布局
                viewHolder.ll_feedback = convertView.findViewById(R.id.ll_feedback);    //订单反馈
                viewHolder.tv_feedback = convertView.findViewById(R.id.tv_feedback);    //信息提示内容

                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            isShowLeave = false;
            isShoworder = true;


            // Any event type other than "qingjia", including null, is bound as an order. Rows are
            // recycled between both kinds, so each branch sets the visibility of both panels
            // itself to avoid stale views from the row's previous use.
            if (!"qingjia".equals(orderInfo.getEvent_type())) {

                viewHolder.ll_btn_function_area.setVisibility(View.VISIBLE);
                viewHolder.llOrder.setVisibility(View.VISIBLE);
                viewHolder.llCalendarJia.setVisibility(View.GONE);


                int state = orderInfo.getOrderStatus();
                // The status label and all action buttons are passed to
                // HomeServicerUtil.orderStateAdapterNewC to be set for this order.
                HomeServicerUtil.orderStateAdapterNewC(orderInfo, viewHolder.tv_order_state, viewHolder.tv_contact_user,
                        viewHolder.tv_order_feedback, viewHolder.tv_time_go, viewHolder.btn_go,
                        viewHolder.tv_start, viewHolder.tv_finish, viewHolder.tv_apply_order, viewHolder.tv_route_navigation, viewHolder.tv_contact_kefu);
                // The renewal tag shows only for status 0 with a lastId and service type 6; every
                // other case hides it. For example, status 0, lastId set and type 6 shows "续单",
                // while status 0 with type 5, or status 2, hides it.
                if (state == 0) {
                    if (orderInfo.getLastId() != null && 6 == orderInfo.getServiceType().intValue()) {//续单
                        viewHolder.tvXudan.setVisibility(View.VISIBLE);
                        viewHolder.tvXudan.setText("续单");
                    } else {
                        if (viewHolder.tvXudan.getVisibility() == View.VISIBLE) {
                            viewHolder.tvXudan.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (viewHolder.tvXudan.getVisibility() == View.VISIBLE) {
                        viewHolder.tvXudan.setVisibility(View.GONE);
                    }
                }

                if (orderInfo.getResident() == null) {
                    viewHolder.orderService.setVisibility(View.GONE);
                }

                // Tapping the order body opens the detail page: the detail URL with the order
                // number appended, shown in a web view. With no order number the tap does nothing.
                viewHolder.llOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderInfo.getOrderNumber() != null) {
                            String url = UrlAddress.INSTANCE.getOrderdetail() + orderInfo.getOrderNumber();
                            navToWebview(url, context);
                        }
                    }
                });
                // Start passes the order id, together with the start, finish and status views, to
                // the shared listener. Nothing happens if the id or the listener is null.
                viewHolder.tv_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderInfo.getId() != null && mClickListener != null) {
                            mClickListener.startService(orderInfo.getId().toString(), viewHolder.tv_start, viewHolder.tv_finish, viewHolder.tv_order_state);

                        }

                    }

                });
                // Finish does not call the listener; like a tap on the order body, it opens the
                // order's detail page.
                viewHolder.tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderInfo.getOrderNumber() != null) {

                            String url = UrlAddress.INSTANCE.getOrderdetail() + orderInfo.getOrderNumber();

                            navToWebview(url, context);
                        }
                    }
                });

                // Apply-order hands only the id to the listener and needs both the id and the
                // listener to be non-null.
                viewHolder.tv_apply_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderInfo.getId() != null && mClickListener != null) {
                            mClickListener.applyOrder(orderInfo.getId().toString());
                        }
                    }
                });

                // Registers the same detail handler on llOrder again; setOnClickListener keeps
                // only the latest handler, so this one is the one that runs.
                viewHolder.llOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderInfo.getOrderNumber() != null) {

                            String url = UrlAddress.INSTANCE.getOrderdetail() + orderInfo.getOrderNumber();
                            navToWebview(url, context);
                        }
                    }
                });

                // Feedback passes the id and this row's feedback text and container, so the
                // listener's dialog can be tied to this row's views.
                viewHolder.tv_order_feedback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderInfo.getId() != null && mClickListener != null) {

                            mClickListener.openOrderCantgoDialog(orderInfo.getId().toString(), viewHolder.tv_feedback, viewHolder.ll_feedback);
                        }
                    }
                });


                // Go passes the start, countdown and go views along with the id.
                viewHolder.btn_go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderInfo.getId() != null && mClickListener != null) {
                            mClickListener.btnGoClick(viewHolder.tv_start, viewHolder.tv_time_go, viewHolder.btn_go, orderInfo.getId().toString());
                        }
                    }
                });

                // Contact-support needs no order data, only a non-null listener.
                viewHolder.tv_contact_kefu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mClickListener != null) {

                            mClickListener.callKF();
                        }
                    }
                });

                // Calling the customer needs a resident with a non-empty cellphone; otherwise a
                // toast is shown. With no listener set, the tap does nothing even when the number
                // is missing.
                viewHolder.tv_contact_user.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClickListener != null) {
                            if (orderInfo.getResident() != null && orderInfo.getResident().getCellphone() != null && !orderInfo.getResident().getCellphone().isEmpty()) {
                                mClickListener.call(orderInfo.getId().toString(), orderInfo.getResident().getCellphone());

                            } else {
                                ToastUtils.Companion.showToast(context, "电话号码有误");
                            }
                        }

                    }
                });

                // Builds the navigation URL with the destination as longitude, latitude and
                // address, in that order. Only the address is URL-encoded, so lng 116.4, lat 39.9
                // and address "A B" give to=116.4,39.9,A%20B.
                viewHolder.tv_route_navigation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 打开高德导航
                        String url = "https://uri.amap.com/navigation?to="
                                + orderInfo.getAddrLng() + ","
                                + orderInfo.getAddrLat() + ","
                                + Uri.encode(orderInfo.getHouseAddr())
                                + "&mode=bus&policy=0&src=bjwx&coordinate=gaode&callnative=0";

                        navToWebview(url, context);
                    }
                });


                // The order type, reward, prepay box, service line and planned time are filled by
                // one HomeServicerUtil helper, and the dynamic price by the next.
                HomeServicerUtil.showOrderContentAdapterNew(orderInfo, viewHolder.rewardDiscount, viewHolder.tvOrderType, viewHolder.llOrderPrePayHour, viewHolder.orderService, viewHolder.tv_plan_time
                );
                HomeServicerUtil.showOrderPrePayAdapter(orderInfo, viewHolder.llDynamicPrice, viewHolder.orderPrePayHour, viewHolder.tvDynamicPrice);


                //订单地址显示
                if (StringUtil.isNotNullAndEmpty(orderInfo.getHouseAddr())) {
                    // Making the address visible again matters for recycled rows that were hidden.
                    // The shown text comes from setAddress, which combines the address with the
                    // transit info.
                    if (viewHolder.orderAddress.getVisibility() == View.GONE)
                        viewHolder.orderAddress.setVisibility(View.VISIBLE);
                    String houseAddr = orderInfo.getHouseAddr();
                    viewHolder.orderAddress.setText(HomeServicerUtil.setAddress(houseAddr, orderInfo.getTransit()));
                } else {
                    viewHolder.orderAddress.setVisibility(View.GONE);

                }

            } else {


                // Leave rows hide the order body, address, bid distance, delete icon and button
                // bar, then show the leave panel. The title is built from the busy hours, and the
                // times are formatted by DateUtil.date2StringYMDHM.
                viewHolder.llOrder.setVisibility(View.GONE);
                viewHolder.tvAddress.setVisibility(View.GONE);
                viewHolder.ll_btn_function_area.setVisibility(View.GONE);
                viewHolder.ivDelAutoBidTime.setVisibility(View.GONE);
                viewHolder.tvbidDistance.setVisibility(View.GONE);
                viewHolder.llCalendarJia.setVisibility(View.VISIBLE);


                viewHolder.tvCalendar.setText(HomeServicerUtil.getQingjia(orderInfo.getBusy_hours()));
                viewHolder.tvCalendarStartTime.setText("开始时间：" + DateUtil.date2StringYMDHM(orderInfo.getBusy_time_start()));
                viewHolder.tvCalendarEndTime.setText("结束时间：" + DateUtil.date2StringYMDHM(orderInfo.getBusy_time_end()));

                // The leave detail URL carries no id, so every leave row opens the same page.
                viewHolder.llCalendarJia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        navToWebview(UrlAddress.INSTANCE.getLeavedetail(), context);
                    }
                });
            }


        // This runs for both kinds of row. Non-empty feedback is shown in red if it contains "不能"
        // and in dark gray otherwise; missing or empty feedback shows the placeholder in red.
        if(orderInfo.getFeedback()!=null&&!orderInfo.getFeedback().isEmpty()){
            viewHolder.tv_feedback.setText(orderInfo.getFeedback());
            if(orderInfo.getFeedback().contains("不能")){
                viewHolder.tv_feedback.setTextColor(context.getResources().getColor(R.color.red));
            }else{
                viewHolder.tv_feedback.setTextColor(context.getResources().getColor(R.color.ft_text_darkgray));
            }
        }else{
            viewHolder.tv_feedback.setText("该订单暂未反馈");
            viewHolder.tv_feedback.setTextColor(context.getResources().getColor(R.color.red));
        }


            // The countdown is computed against the current time only when the row is bound, so it
            // refreshes only when the list redraws.
            if (orderInfo.getPlanTime() != null) {
                Date planTime = orderInfo.getPlanTime();
                Date now = new Date();
                String datePoor = getDatePoor(planTime, now);
                viewHolder.tv_time_go.setText(datePoor);

            }


        } catch (Exception ex) {
            DebugUtil.printException(ex);
        }

        return convertView;
    }


    /**
     * Splits the gap from nowDate to endDate into whole days, hours and minutes, truncating toward
     * zero. A gap of two days or more asks the servicer to contact the customer ahead. Under one
     * day, it gives the time left before leaving. A plan time in the past gives the on-time
     * reminder. getView calls it only with a non-null plan time.
     */
    public static String getDatePoor(Date endDate, Date nowDate) {

        long diff = endDate.getTime() - nowDate.getTime();
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = (diff % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long min = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) / (60 * 1000));
        String timeGo = "请准时出发避免迟到";
        // A past plan time makes at least one part negative, for example minus 30 minutes gives
        // min -30. A gap under one minute in the past gives all zeros and falls to the day < 1
        // branch, where hour becomes -2 and the same reminder is returned.
        if (day < 0 || hour < 0 || min < 0) {
            return timeGo;
        } else if (day >= 2) {
            return timeGo = "请提前联系客户准时上门服务";
        } else if (day < 1) {
            // Two hours are taken off as departure lead time while the minutes are kept. For
            // example, 5h 30m ahead gives "3小时30分钟之后出发", 2h 45m ahead gives "0小时45分钟之后出发", and 1h
            // 10m ahead goes negative and returns the reminder.
            hour -= 2;
            if (hour >= 0) {
                return timeGo = hour+"小时"+min+"分钟之后出发";
            } else {
                return timeGo;
            }
        }
        // Reached only when day is exactly 1, meaning 24 to under 48 hours ahead; the result is
        // then an empty string.
        return "";
    }

    /**
     * Holds a row's child views, found once when the row is inflated and reused each time the row
     * is recycled.
     */
    static class ViewHolder {
        private TextView tv_order_state;
        private LinearLayout llSortLetter;
        private ImageView ivTips;
        private LinearLayout ll_order_info;
        private TextView tv_plan_time;
        private LinearLayout llOrder;
        private LinearLayout llCalendarJia;
        private TextView tvCalendar;
        private TextView tvCalendarStartTime;
        private TextView tvCalendarEndTime;
        private ImageView orderState;
        private TextView orderService;
        private ProgressBar pbReviseOrderTime;
        private TextView tvXudan;
        private TextView tvOrderType;
        private TextView rewardDiscount;
        private TextView orderAddress;
        private LinearLayout llOrderPrePayHour;
        private TextView orderPrePayHour;
        private LinearLayout llDynamicPrice;
        private TextView tvDynamicPrice;
        private ImageView ivDelAutoBidTime;
        private TextView tvbidDistance;
        private TextView tvAddress;
        private TextView tv_route_navigation;   //路线导航
        private TextView tv_apply_order;    //申请订单
        private TextView tv_contact_kefu;   //联系客服
        private TextView tv_contact_user;   //联系用户
        private TextView tv_order_feedback; //订单反馈
        private TextView tv_time_go;    //距离执行时间 的显示
        private TextView btn_go;    //出发
        private TextView tv_start;  //开始服务/退单
        private TextView tv_finish; //完成
        private LinearLayout ll_btn_function_area;    //底部按钮布局
        private LinearLayout ll_feedback;   //对于订单的反馈
        private TextView tv_feedback;   //具体的反馈信息


    }


    public interface onCalendarClickListener {
        void onCalendarClickListener(View v, CalendarOrderInfo orderInfo, int position);
    }

    /**
     * Actions that row buttons hand to the host. Several methods receive the row's own views,
     * which belong to a recycled row, so later changes appear on whichever record that row then
     * shows.
     */
    public interface clickListener {
        //开始服务
        void startService(String id, TextView tvStart, TextView tvFinish, TextView tvOrderState);

        //出发
        void btnGoClick(TextView tv_start, TextView tv_time_go, TextView tv_go, String id);

        //联系客服
        void callKF();

        //联系用户
        void call(String s, String str);

        //申请订单
        void applyOrder(String id);

        //订单反馈
        void openOrderCantgoDialog(String s, TextView tvFeedback, LinearLayout llFeedback);
    }

    /**
     * Opens the URL in WebviewActivity for a result with request code 2, passing it as both
     * webview_url and targetUrl along with a hasOpenAnim flag. The flag is true only for the login
     * path without the "?loginOrReg=reg" suffix. For example, ".../platform/loginRegister.jsp"
     * animates and ".../platform/loginRegister.jsp?loginOrReg=reg" does not. Exceptions are
     * printed and swallowed.
     */
    private void navToWebview(String url, Activity context) {
        try {
            boolean hasOpenAnim = false;
            Intent intent = new Intent();
            intent.setClass(context, WebviewActivity.class);
            intent.putExtra("webview_url", url);
            String mobileLoginUrl = "/platform/loginRegister.jsp";
            // 登录页（非注册）使用打开动画
            if (url.contains(mobileLoginUrl) && !url.contains(mobileLoginUrl + "?loginOrReg=reg")) {
                hasOpenAnim = true;
            }
            intent.putExtra("hasOpenAnim", hasOpenAnim);
            intent.putExtra("targetUrl", url);
            context.startActivityForResult(intent, 2);
            if (hasOpenAnim) {
                // The transition override has to come right after starting the activity to apply
                // to it; 0 means no exit animation for the current screen.
                context.overridePendingTransition(R.anim.activity_open, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
