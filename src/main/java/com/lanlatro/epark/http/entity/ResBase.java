/*
 * Reply base that carries only the server's msg. HttpClient parses error bodies into it, and other
 * replies extend it.
 */
package com.lanlatro.epark.http.entity;

/**
 * 服务器应答中的提示消息
 */
public class ResBase {

    public String msg;
}
