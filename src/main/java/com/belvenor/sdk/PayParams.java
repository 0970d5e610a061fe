/*
 * Holds one order's values as plain fields with accessors and no checks. The game fills it in, and
 * DJPay hands it unchanged to the pay plugin, which reads what its channel needs.
 */
package com.belvenor.sdk;

/**
 * One order as the game hands it to the channel's pay plugin. The price is in whole yuan.
 */
public class PayParams {

    /**
     * The game's own order id; the tests give each order a fresh one from System.nanoTime so that
     * no two orders share it.
     */
    private String orderID;
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Whole yuan, so 6 means six yuan. Like every int field here it is 0 when its setter was never
     * called, while the string fields stay null.
     */
    private int price;
    private int buyNum;
    private int coinNum;
    private int ratio;
    /**
     * Opaque text carried along with the order and read back only through getExtension.
     */
    private String extension;
    private String roleId;
    private String roleName;
    /**
     * Unlike UserExtraData, where the level is text, the role level here is a number.
     */
    private int roleLevel;
    private String serverId;
    private String serverName;
    private String vip;
    private String appName;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
