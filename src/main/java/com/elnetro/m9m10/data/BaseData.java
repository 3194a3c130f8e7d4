package com.elnetro.m9m10.data;

/**
 * Common parent of the items that DBHelper keeps.
 */
public class BaseData {
}
