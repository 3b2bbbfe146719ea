package app.policy
