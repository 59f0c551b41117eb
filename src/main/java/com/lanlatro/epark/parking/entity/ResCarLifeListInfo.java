/*
 * Nests itself: the top-level object carries data and hint, and each entry in data uses paraname,
 * paravalue and parastate.
 */
package com.lanlatro.epark.parking.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车生活服务类别：应答含类别列表和未开通的提示；每项为名称、类别值、是否开通（0 未开通）
 */
public class ResCarLifeListInfo implements Serializable {

    public List<ResCarLifeListInfo> data;
    public String hint;
    public String paraname;
    public int paravalue;
    public int parastate;
}
