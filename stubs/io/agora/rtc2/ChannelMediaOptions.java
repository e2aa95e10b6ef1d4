// Part of the stand-in for the Agora RTC engine (see RtcEngine): options of joinChannel.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
}
