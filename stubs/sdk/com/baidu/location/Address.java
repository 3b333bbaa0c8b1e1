package com.baidu.location;

// Stand-in for the Baidu location SDK: the address of a location result.
public class Address {
    public String city;
}
