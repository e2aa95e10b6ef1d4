// Part of the stand-in for the Agora RTC engine (see RtcEngine): given with a role change.
package io.agora.rtc2;

public class ClientRoleOptions {
    public int audienceLatencyLevel = 2;
}
