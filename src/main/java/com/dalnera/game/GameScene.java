package com.dalnera.game;

/** The level's scene; the end-of-level screen is attached to it. */
public class GameScene extends org.andengine.c.c.e {
}
