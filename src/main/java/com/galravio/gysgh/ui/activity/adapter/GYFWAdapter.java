package com.galravio.gysgh.ui.activity.adapter;

/**
 * Adapter of the home page's public service entries. The home screen declares one but never
 * creates it, as its response has no such section.
 */
public class GYFWAdapter {
}
