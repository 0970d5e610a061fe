/*
 * Stand-in for the BR channel SDK (outside code, not served by any registry; a sign-in and
 * billing service, not rebuilt): only what BRApplication and Cm1758SDK call.
 */
package com.brsdk.android.bean;

public class BRSdkRole {
    public enum Event { create, online, levelUp, offline, other }

    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private Event roleEvent;

    public BRSdkRole setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public BRSdkRole setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public BRSdkRole setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
        return this;
    }

    public BRSdkRole setServerId(String serverId) {
        this.serverId = serverId;
        return this;
    }

    public BRSdkRole setServerName(String serverName) {
        this.serverName = serverName;
        return this;
    }

    public BRSdkRole setRoleEvent(Event roleEvent) {
        this.roleEvent = roleEvent;
        return this;
    }

    @Override
    public String toString() {
        return "roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", serverId=" + serverId + ", serverName=" + serverName + ", roleEvent=" + roleEvent;
    }
}
