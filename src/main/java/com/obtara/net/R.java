package com.obtara.net;

public final class R {
	private R() {}

	public static final class drawable {

		public static int ic_limited_time = 2131231111;
		public static int ic_timing = 2131231217;

		private drawable() {}
	}

	public static final class string {
		public static int net_connect_error = 2131886998;
		public static int net_connect_timeout_error = 2131886999;
		public static int net_dialog_msg = 2131887000;
		public static int net_download_error = 2131887001;
		public static int net_error = 2131887002;
		public static int net_host_error = 2131887003;
		public static int net_networking_error = 2131887004;
		public static int net_no_cache_error = 2131887005;
		public static int net_null_error = 2131887006;
		public static int net_other_error = 2131887007;
		public static int net_parse_error = 2131887008;
		public static int net_request_error = 2131887009;
		public static int net_server_error = 2131887010;
		public static int net_url_error = 2131887011;
		public static int no_error_message = 2131887022;
		public static int request_failure = 2131887205;

		private string() {}
	}

	public static final class xml {
		public static int network_security_config = 2132082691;

		private xml() {}
	}
}
