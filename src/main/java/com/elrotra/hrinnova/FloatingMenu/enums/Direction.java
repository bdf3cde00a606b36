package com.elrotra.hrinnova.FloatingMenu.enums;

/**
 * The direction in which a FABRevealMenu opens from its anchor.
 */
public enum Direction {
    UP, DOWN
}
