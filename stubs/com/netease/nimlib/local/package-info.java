/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
/**
 * The local half of the IM SDK stand-in: what the vendor's server and database do, kept in this
 * process. ImServer holds every account's store, the teams and blacklists, and delivers
 * between accounts logged in on this device; the service classes answer the app through it.
 */
package com.netease.nimlib.local;
