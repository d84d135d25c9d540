package com.galvevio.qlg.vo;

/**
 * Empty body ({}) of the requests that send no fields; also an empty grid item in FeedBackActivity.
 */
public class TitleVO {
}
