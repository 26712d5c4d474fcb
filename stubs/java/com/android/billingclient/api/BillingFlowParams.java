// Stand-in for Play Billing's BillingFlowParams: Builder.a sets the sku, b its type.
package com.android.billingclient.api;

public class BillingFlowParams {
	String sku;
	String type;

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private final BillingFlowParams params = new BillingFlowParams();

		public Builder a(String sku) {
			params.sku = sku;
			return this;
		}

		public Builder b(String type) {
			params.type = type;
			return this;
		}

		public BillingFlowParams build() {
			return params;
		}
	}
}
