/*
 * total is the count the server sends, separate from the size of data.
 */
package com.lanlatro.epark.publics.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分页应答：本页数据和总条数
 */
public class ResBaseList<T> implements Serializable {

    public List<T> data;
    public int total;
}
