/*
 * Carries one role report from the game to the channel plugin and to _65SDKAdapter2.subRoleMsg.
 * Every value is stored as given; only the server id is converted, and only on read.
 */
package com.belvenor.sdk;

/**
 * The role that the game reports. The server id comes as text; getServerID() is its numeric
 * value, 0 when it has none.
 */
public class UserExtraData {

    private int dataType;
    private String roleID;
    private String roleName;
    private String roleLevel;
    private String serverID;
    private String serverName;
    private String rolePartyName;
    private long createRoleTime;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    /**
     * Parses on every call, so the result follows the latest setServerID. "12" gives 12, while
     * null, "一区", " 5" and a value past the int range all land in the catch and give 0.
     */
    public int getServerID() {
        try {
            return Integer.parseInt(serverID);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The text exactly as set, null included; the role report sends this form rather than the
     * number.
     */
    public String getServerIDStr() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRolePartyName(String rolePartyName) {
        this.rolePartyName = rolePartyName;
    }

    public void setCreateRoleTime(long createRoleTime) {
        this.createRoleTime = createRoleTime;
    }
}
