// Stand-in for the app's server: the worker's info, the order hall (nearby orders, bid, depart/feedback/call,
// start service), the long-term (CD) orders, the supported cities and the order calendar, on the state's
// "orders", "cdorders", "cities" and "leaves".
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class OrderRoutes {
    /** Hall orders farther than this from the worker are not offered. */
    private static final double NEAR_KM = 30;

    private final Map<String, Object> state;

    private OrderRoutes(Map<String, Object> state) {
        this.state = state;
    }

    static void register(Map<String, BackendServer.Handler> routes, Map<String, Object> state) {
        OrderRoutes r = new OrderRoutes(state);
        routes.put("/servinfo.do", r::servinfo);
        routes.put("/mobile/scheduleFindMyNewOrders.do", r::nearbyOrders);
        routes.put("/bjwx/o/bidorder.do", r::bid);
        routes.put("/bjapp/o/orderfeeback.do", r::feedback);
        routes.put("/bjwx/o/startsrv.do", r::startService);
        routes.put("/bjapp/cd/cdlist.do", r::cdList);
        routes.put("/bjwx/cd/bidcdorder.do", r::applyCd);
        routes.put("/bjapp/supportCities.do", p -> objectResult(state.get("cities")));
        routes.put("/weixin/myOrderCalendarByMonth.do", r::calendarMonth);
        routes.put("/weixin/myOrderCalendarByDay.do", r::calendarDay);
    }

    /** An R reply whose caller reads bizdata as an object (NewResult of a bean), not as JSON text. */
    private static Map<String, Object> objectResult(Object bizdata) {
        Map<String, Object> r = BackendServer.result(0, null, null);
        r.put("bizdata", bizdata);
        return r;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) state.get(key);
    }

    private Map<String, Object> worker(Object id) {
        return BackendServer.worker(state, id);
    }

    /** The signed-in worker: the one whose servtoken came in the request's cookie. */
    private Map<String, Object> signedIn(Map<String, String> p) {
        String token = p.get("cookie.servtoken");
        for (Map<String, Object> w : list("workers")) {
            if (token != null && token.equals(w.get("servtoken"))) return w;
        }
        return null;
    }

    private static long num(Object o) {
        return o == null ? 0 : ((Number) o).longValue();
    }

    private static String city(Object name) {
        return name == null ? "" : String.valueOf(name).replaceAll("市$", "");
    }

    private static boolean inHall(Map<String, Object> o) {
        return o.get("servId") == null && num(o.get("orderStatus")) <= 1;
    }

    private List<Map<String, Object>> ordersOf(Object workerId) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : list("orders")) {
            if (String.valueOf(workerId).equals(String.valueOf(o.get("servId")))) mine.add(o);
        }
        return mine;
    }

    private Object servinfo(Map<String, String> p) {
        Map<String, Object> w = worker(p.get("servicerId"));
        if (w == null) return BackendServer.success(false, "服务者不存在");
        Map<String, Object> servicer = new LinkedHashMap<>(w);
        servicer.remove("password");
        servicer.remove("servtoken");
        int waitServ = 0, waitApprove = 0, canBid = 0, applied = 0;
        double sum = 0, halfYear = 0;
        Set<Object> customers = new HashSet<>();
        long halfYearAgo = System.currentTimeMillis() - 183L * 24 * 3600 * 1000;
        for (Map<String, Object> o : ordersOf(w.get("id"))) {
            long status = num(o.get("orderStatus"));
            if (status == 2) waitServ++;
            if (status == 3 && num(o.get("approved")) == 0) waitApprove++;
            if (o.get("resident") != null) customers.add(((Map<?, ?>) o.get("resident")).get("id"));
            if (status >= 3) {
                double price = ((Number) o.get("price")).doubleValue();
                sum += price;
                Date done = date(o.get("completeTime"));
                if (done != null && done.getTime() >= halfYearAgo) halfYear += price;
            }
        }
        for (Map<String, Object> o : list("orders")) {
            if (inHall(o) && city(o.get("city")).equals(city(w.get("city")))) canBid++;
        }
        for (Map<String, Object> cd : list("cdorders")) {
            if (((List<?>) cd.get("applicants")).contains(w.get("id"))) applied++;
        }
        Map<String, Object> r = BackendServer.success(true, null);
        r.put("servicer", servicer);
        r.put("toCOrderCount", applied);
        r.put("cando", num(w.get("activated")) == 1 && num(w.get("bid_forbidden")) == 0 ? 1 : 0);
        r.put("servCreditScore", w.get("creditScore"));
        r.put("servSumFee", String.format("%.2f", sum));
        r.put("servAvgHalfYearFee", String.format("%.2f", halfYear / 6));
        r.put("servCustomersCount", customers.size());
        r.put("canbidOrdersNum", String.valueOf(canBid));
        r.put("waitservnum", String.valueOf(waitServ));
        r.put("waitapproves", String.valueOf(waitApprove));
        return r;
    }

    /** The hall's orders near the worker in the city, nearest first, then the worker's own orders waiting for service. */
    private Object nearbyOrders(Map<String, String> p) {
        Map<String, Object> w = worker(p.get("servId"));
        if (w == null) return BackendServer.result(1, "请先登录", null);
        if (num(w.get("activated")) != 1 || num(w.get("bid_forbidden")) == 1) {
            return BackendServer.result(110, "您的账号暂时不能接单，请联系客服", null);
        }
        double lat = Double.parseDouble(p.get("lat")), lng = Double.parseDouble(p.get("lng"));
        TreeMap<Double, Map<String, Object>> near = new TreeMap<>();
        for (Map<String, Object> o : list("orders")) {
            double km = km(lat, lng, ((Number) o.get("addrLat")).doubleValue(), ((Number) o.get("addrLng")).doubleValue());
            if (inHall(o) && city(o.get("city")).equals(city(p.get("city"))) && km <= NEAR_KM) {
                Map<String, Object> row = row(o);
                row.put("bidDistance", Math.round(km * 10) / 10.0);
                near.put(km + near.size() * 1e-9, row);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>(near.values());
        int hall = rows.size();
        for (Map<String, Object> o : ordersOf(w.get("id"))) {
            if (num(o.get("orderStatus")) == 2) rows.add(row(o));
        }
        Map<String, Object> biz = new LinkedHashMap<>();
        biz.put("list_order", rows);
        biz.put("orderCounts", hall);
        return BackendServer.result(0, null, biz);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** An order as the lists send it, with its plan time in short. */
    private static Map<String, Object> row(Map<String, Object> o) {
        Map<String, Object> row = new LinkedHashMap<>(o);
        Date plan = date(o.get("planTime"));
        row.put("planShortShowTime", plan == null ? null : new SimpleDateFormat("MM-dd HH:mm").format(plan));
        return row;
    }

    private Map<String, Object> order(String id) {
        for (Map<String, Object> o : list("orders")) {
            if (String.valueOf(o.get("id")).equals(id)) return o;
        }
        return null;
    }

    /** A bid takes the order out of the hall: it is the worker's now, waiting for service. */
    private Object bid(Map<String, String> p) {
        Map<String, Object> w = signedIn(p);
        if (w == null) return BackendServer.result(1, "请先登录", null);
        if (num(w.get("bid_forbidden")) == 1) return BackendServer.result(1, "您已被禁止竞单", null);
        Map<String, Object> o = order(p.get("oid"));
        if (o == null || !inHall(o)) return BackendServer.result(1, "该订单已被抢", null);
        o.put("servId", w.get("id"));
        o.put("orderStatus", 2L);
        o.put("bargainTime", BackendServer.now());
        o.put("bargainPrice", o.get("price"));
        return BackendServer.result(0, null, null);
    }

    /** chufa marks the worker as on the way, feedback keeps the note, call records the call to the customer. */
    @SuppressWarnings("unchecked")
    private Object feedback(Map<String, String> p) {
        Map<String, Object> w = signedIn(p);
        Map<String, Object> o = order(p.get("oid"));
        if (w == null || o == null || !String.valueOf(w.get("id")).equals(String.valueOf(o.get("servId")))) {
            return BackendServer.result(1, "不是您的订单", null);
        }
        String type = p.getOrDefault("type", "");
        if (type.equals("feedback")) {
            if (p.getOrDefault("note", "").isEmpty()) return BackendServer.result(1, "请填写反馈内容", null);
            o.put("feedback", p.get("note"));
        } else if (type.equals("chufa") || type.equals("call")) {
            List<Object> tracks = (List<Object>) o.computeIfAbsent("trackTypes", k -> new ArrayList<>());
            if (!tracks.contains(type)) tracks.add(type);
        } else {
            return BackendServer.result(1, "未知的反馈类型：" + type, null);
        }
        return BackendServer.result(0, null, null);
    }

    private Object startService(Map<String, String> p) {
        Map<String, Object> w = signedIn(p);
        Map<String, Object> o = order(p.get("oid"));
        if (w == null || o == null || !String.valueOf(w.get("id")).equals(String.valueOf(o.get("servId")))) {
            return BackendServer.result(1, "不是您的订单", null);
        }
        if (num(o.get("orderStatus")) != 2 || o.get("startServiceTime") != null) {
            return BackendServer.result(1, "订单当前状态不能开工", null);
        }
        o.put("startServiceTime", BackendServer.now());
        return BackendServer.result(0, null, null);
    }

    /** The city's long-term orders the signed-in worker has not applied for, at most t of them. */
    private Object cdList(Map<String, String> p) {
        Map<String, Object> w = signedIn(p);
        int t = Integer.parseInt(p.getOrDefault("t", "20"));
        List<Map<String, Object>> rows = new ArrayList<>();
        int found = 0;
        for (Map<String, Object> cd : list("cdorders")) {
            boolean applied = w != null && ((List<?>) cd.get("applicants")).contains(w.get("id"));
            if (!applied && city(cd.get("city")).equals(city(p.get("city"))) && found++ < t) {
                Map<String, Object> row = new LinkedHashMap<>(cd);
                row.remove("applicants");
                rows.add(row);
            }
        }
        Map<String, Object> biz = new LinkedHashMap<>();
        biz.put("cdorders", rows);
        biz.put("hasmore", found > t);
        return objectResult(biz);
    }

    /** Applying (isreject=0) adds the worker to the order's applicants; isreject=1 withdraws. */
    @SuppressWarnings("unchecked")
    private Object applyCd(Map<String, String> p) {
        Map<String, Object> w = signedIn(p);
        if (w == null) return BackendServer.result(1, "请先登录", null);
        for (Map<String, Object> cd : list("cdorders")) {
            if (cd.get("orderno").equals(p.get("no"))) {
                List<Object> applicants = (List<Object>) cd.get("applicants");
                if ("1".equals(p.get("isreject"))) {
                    applicants.remove(w.get("id"));
                } else if (applicants.contains(w.get("id"))) {
                    return BackendServer.result(1, "您已投过简历", null);
                } else {
                    applicants.add(w.get("id"));
                }
                return BackendServer.result(0, null, null);
            }
        }
        return BackendServer.result(1, "订单不存在", null);
    }

    /** The worker's orders (and orders offered to them directly) and leave on one day: y, m, d (m from 1). */
    private List<Map<String, Object>> dayEvents(Object servId, int y, int m, int d, boolean leave) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d);
        long start = c.getTimeInMillis(), end = start + 24L * 3600 * 1000;
        List<Map<String, Object>> found = new ArrayList<>();
        if (leave) {
            for (Map<String, Object> l : list("leaves")) {
                Date from = date(l.get("busy_time_start")), to = date(l.get("busy_time_end"));
                if (String.valueOf(servId).equals(String.valueOf(l.get("servId")))
                        && from.getTime() < end && to.getTime() > start) {
                    Map<String, Object> row = new LinkedHashMap<>(l);
                    row.put("event_type", "qingjia");
                    found.add(row);
                }
            }
            return found;
        }
        for (Map<String, Object> o : list("orders")) {
            Date plan = date(o.get("planTime"));
            boolean mine = String.valueOf(servId).equals(String.valueOf(o.get("servId")))
                    || inHall(o) && String.valueOf(servId).equals(String.valueOf(o.get("inviteServId")));
            if (mine && plan != null && plan.getTime() >= start && plan.getTime() < end) {
                Map<String, Object> row = row(o);
                row.put("event_type", "order");
                found.add(row);
            }
        }
        return found;
    }

    private Object calendarMonth(Map<String, String> p) {
        Map<String, Object> w = worker(p.get("servId"));
        if (w == null) return BackendServer.result(1, "请先登录", null);
        int y = Integer.parseInt(p.get("selYear")), m = Integer.parseInt(p.get("selMonth"));
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int d = 1; d <= c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); d++) {
            int orders = dayEvents(w.get("id"), y, m, d, false).size();
            int leave = dayEvents(w.get("id"), y, m, d, true).size();
            if (orders + leave == 0) continue;
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("year", y);
            day.put("month", m);
            day.put("day", d);
            day.put("orderNum", orders == 0 ? null : String.valueOf(orders));
            day.put("qjNum", leave == 0 ? null : String.valueOf(leave));
            days.add(day);
        }
        Map<String, Object> biz = new LinkedHashMap<>();
        biz.put("calendarInfoList", days);
        return BackendServer.result(0, null, biz);
    }

    private Object calendarDay(Map<String, String> p) {
        Map<String, Object> w = worker(p.get("servId"));
        if (w == null) return BackendServer.result(1, "请先登录", null);
        int y = Integer.parseInt(p.get("selYear")), m = Integer.parseInt(p.get("selMonth")), d = Integer.parseInt(p.get("selDay"));
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("qingjiaList", dayEvents(w.get("id"), y, m, d, true));
        day.put("orderList", dayEvents(w.get("id"), y, m, d, false));
        Map<String, Object> biz = new LinkedHashMap<>();
        biz.put("calendarDayInfo", day);
        return BackendServer.result(0, null, biz);
    }


    private static Date date(Object text) {
        try {
            return text == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) text);
        } catch (ParseException e) {
            return null;
        }
    }
}
