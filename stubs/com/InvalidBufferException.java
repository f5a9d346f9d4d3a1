// Stand-in for protobuf's failure to read a message from bytes.
package com;

import java.io.IOException;

public class InvalidBufferException extends IOException {
}
