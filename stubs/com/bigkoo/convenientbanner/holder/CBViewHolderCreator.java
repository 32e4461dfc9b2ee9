// This project's replacement for ConvenientBanner's CBViewHolderCreator, written from the app's calls.
package com.bigkoo.convenientbanner.holder;

/** Makes a new holder for each banner page. */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
