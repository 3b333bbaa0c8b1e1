/*
 * Extends OrderInfo with calendar data: an event type, a busy period given as start, end and hour
 * count, a start address, a priority id and sort letters. All of these are plain fields with
 * getters and setters.
 */
package com.selvoto.homeservicer.entity.order;

import java.io.Serializable;
import java.util.Date;

public class CalendarOrderInfo extends OrderInfo implements Serializable{

	/**
	 * Known values for event_type. The setter does not check against them, so any string can be
	 * stored.
	 */
	public static final String EVENT_TYPE_QINGJIA="qingjia";
	public static final String EVENT_TYPE_WORK="work";
	public static final String EVENT_TYPE_ORDER="order";
	public static final String EVENT_TYPE_MONTHORDER="monthorder";

	String event_type;
	
	Long servBidPriorityId;
	
	String startAddress;
	
	private String sortLetters;
	
	public String getSortLetters() {
		return sortLetters;
	}
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
	public Date getBusy_time_start() {
		return busy_time_start;
	}
	public void setBusy_time_start(Date busy_time_start) {
		this.busy_time_start = busy_time_start;
	}
	public Date getBusy_time_end() {
		return busy_time_end;
	}
	public void setBusy_time_end(Date busy_time_end) {
		this.busy_time_end = busy_time_end;
	}
	public Integer getBusy_hours() {
		return busy_hours;
	}
	public void setBusy_hours(Integer busy_hours) {
		this.busy_hours = busy_hours;
	}
	/**
	 * Busy start, end and hours are stored independently. Nothing here derives busy_hours from the
	 * two dates or checks their order.
	 */
	Date busy_time_start;
	Date busy_time_end;
	Integer busy_hours;
	
	public String getEvent_type() {
		return event_type;
	}
	public void setEvent_type(String event_type) {
		this.event_type = event_type;
	}
	public Long getServBidPriorityId() {
		return servBidPriorityId;
	}
	public void setServBidPriorityId(Long servBidPriorityId) {
		this.servBidPriorityId = servBidPriorityId;
	}
	public String getStartAddress() {
		return startAddress;
	}
	public void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}
	
}
