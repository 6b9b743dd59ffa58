package com.syvetor.jieya.web;

import unnamed.WebInterface;

/**
 * The app's script interface for its web pages (registered on the page's DSBridge web view).
 */
public class JYWebInterface implements WebInterface {
}
