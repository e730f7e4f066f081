/*
 * Stand-in for the ByteDance GroMore mediation adapter for Kuaishou (com.bytedance.msdk.adapter.ks),
 * which no registry serves: only the members the app calls.
 */
package com.bytedance.msdk.adapter.ks.base.config;

/** The ad slot's settings; the app reads none of them. */
public class MediationAdSlotValueSet {}
