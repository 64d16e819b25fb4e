package me.cyvenix.slnovel.libumengupdate;

public final class R {
}
