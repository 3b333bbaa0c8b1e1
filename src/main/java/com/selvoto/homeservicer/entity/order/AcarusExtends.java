/*
 * Extends OrderInfo with quantities for double, single and children's beds, sofas, curtains and
 * carpets, plus an order id and a free-text need, all exposed through plain getters and setters.
 */
package com.selvoto.homeservicer.entity.order;

import java.io.Serializable;

public class AcarusExtends extends OrderInfo implements Serializable{

	private static final long serialVersionUID = 6689346787669111102L;

	/**
	 * The item counts are boxed Integers, so an unset count reads as null rather than 0.
	 */
	private Integer doubleBed;

	private Integer singleBed;
	
	private Integer chirdrenBed;

	private Integer sofa;
	
	private Integer curtain;

	private Integer carpet;
	
	/**
	 * Unlike the counts, orderid is a primitive long, so it reads as 0 until set.
	 */
	private long orderid;
	
	private String need;

	
	public Integer getDoubleBed() {
		return doubleBed;
	}

	public void setDoubleBed(Integer doubleBed) {
		this.doubleBed = doubleBed;
	}

	public Integer getSingleBed() {
		return singleBed;
	}

	public void setSingleBed(Integer singleBed) {
		this.singleBed = singleBed;
	}

	public Integer getChirdrenBed() {
		return chirdrenBed;
	}

	public void setChirdrenBed(Integer chirdrenBed) {
		this.chirdrenBed = chirdrenBed;
	}

	public Integer getSofa() {
		return sofa;
	}

	public void setSofa(Integer sofa) {
		this.sofa = sofa;
	}

	public Integer getCurtain() {
		return curtain;
	}

	public void setCurtain(Integer curtain) {
		this.curtain = curtain;
	}

	public Integer getCarpet() {
		return carpet;
	}

	public void setCarpet(Integer carpet) {
		this.carpet = carpet;
	}

	public long getOrderid() {
		return orderid;
	}

	public void setOrderid(long orderid) {
		this.orderid = orderid;
	}

	public String getNeed() {
		return need;
	}

	public void setNeed(String need) {
		this.need = need;
	}

}
