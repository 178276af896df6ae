package com.torrerio.data;

/**
 * A caller's own transformation of coordinates between coordinate systems, handed to a map for
 * its dynamic projection. The engine stand-in does no projections, so it calls none.
 */
public interface CoordSysTransRunnable {
}
