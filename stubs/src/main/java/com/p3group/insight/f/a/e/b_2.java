package com.p3group.insight.f.a.e;

/**
 * Stand-in for the measurement SDK's foreground test callback, which no registry serves.
 */
public interface b_2 {
}
