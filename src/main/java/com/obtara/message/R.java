package com.obtara.message;

public final class R {
	private R() {}

	public static final class string {
		public static int failed_login_tip = 0x7f1207e0;

		private string() {}
	}
}
