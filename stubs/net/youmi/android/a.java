// Stand-in for the ad SDK's set-up call; the ad service is not rebuilt, so it does nothing.
package net.youmi.android;

public class a
{
	public static void a(String appId, String appSecret)
	{
	}
}
