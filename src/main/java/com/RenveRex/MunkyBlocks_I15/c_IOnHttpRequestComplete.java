package com.RenveRex.MunkyBlocks_I15;

// Listener for finished HTTP requests; the game starts none, so it has no members yet.
interface c_IOnHttpRequestComplete{
}
