package com.example.myapplication.Reading;

/**
 * The type of ReadingActivity's unused mController field; the reader shows one page at a time
 * without it, so it has no members.
 */
class PaginationController {
}
