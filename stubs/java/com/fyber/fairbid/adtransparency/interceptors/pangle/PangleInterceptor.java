// Stands in for the mediation SDK's ad-transparency interceptor for Pangle ads (only passed on).
package com.fyber.fairbid.adtransparency.interceptors.pangle;

public class PangleInterceptor {
}
