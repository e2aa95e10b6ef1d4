package com.obtara.loginshare;

public final class R {
	private R() {}

	public static final class string {
		public static int share_failed = 0x7f1207f0;

		private string() {}
	}
}
