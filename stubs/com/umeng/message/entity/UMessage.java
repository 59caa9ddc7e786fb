// Stand-in for Umeng push's message entity (push service, not rebuilt here): the fields the
// handlers read.
package com.umeng.message.entity;

public class UMessage {
    public String custom;
    public int builder_id;
    public String title;
    public String text;
    public String ticker;
}
