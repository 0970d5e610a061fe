/*
 * Static holder for the last game role info. Each getter returns a fixed default while no info is
 * set or the matching field is null or empty.
 */
package com.quicksdk.apiadapter.daofeng;

import android.text.TextUtils;

import com.quicksdk.entity.GameRoleInfo;

public class CheckGameRoleInfo {
 /**
  * Static, so one role info is shared by every caller until it is replaced.
  */
 private static GameRoleInfo mGameRoleInfo;

 private static final String DEF_ROLE_NAME = "undefine";
 private static final String DEF_ROLE_ID= "1";
 private static final String DEF_SERVER_ID = "9999";
 private static final String DEF_SERVER_NAME = "undefine";

 /**
  * Passing null makes every getter return its default again.
  */
 public static void setGameRoleInfo(GameRoleInfo info)
 {
  mGameRoleInfo = info;
 }

 public static String getServerID() {
  if(mGameRoleInfo == null) {
   return DEF_SERVER_ID;
  }

  String serverID = mGameRoleInfo.getServerID();
  // E.g. a server ID of "" returns "9999", and "12" returns "12".
  if(serverID == null || TextUtils.isEmpty(serverID)) {
   return DEF_SERVER_ID;
  }

  return serverID;
 }

 public static String getServerName() {
  if(mGameRoleInfo == null) {
   return DEF_SERVER_NAME;
  }

  String serverName = mGameRoleInfo.getServerName();
  if(serverName == null || TextUtils.isEmpty(serverName)) {
   return DEF_SERVER_NAME;
  }

  return serverName;
 }

 public static String getGameRoleID() {
  if(mGameRoleInfo == null) {
   return DEF_ROLE_ID;
  }

  String roleId = mGameRoleInfo.getGameRoleID();
  if(roleId == null || TextUtils.isEmpty(roleId)) {
   return DEF_ROLE_ID;
  }

  return roleId;
 }

 public static String getGameRoleName() {
  if(mGameRoleInfo == null) {
   return DEF_ROLE_NAME;
  }

  String roleName = mGameRoleInfo.getGameRoleName();
  if(roleName == null || TextUtils.isEmpty(roleName)) {
   return DEF_ROLE_NAME;
  }

  return roleName;
 }

}
