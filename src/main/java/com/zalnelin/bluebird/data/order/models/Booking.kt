package com.zalnelin.bluebird.data.order.models

/**
 * The "booking" part of an order detail answer. The app keeps it with the order but reads none of
 * its fields.
 */
class Booking
